import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsBilling
{

	private static final String productId = String.valueOf(106610985);
	/**
	 * Set from the first int of the resource, or to NOFILE when no key could be built.
	 */
	private String serial = null;
	private String serialKey = null;
	private static String notice;

	public SmsBilling()
	{
		loadConfig();
	}

	private void loadConfig()
	{
		String key = readConfigFile();
		if(key != null)
		{
			// serial was already set as a side effect of readConfigFile, so only the key is stored
			// here.
			serialKey = key;
		} else
		{
			serial = "NOFILE";
			serialKey = "NOFILE";
		}
	}

	// Reads three ints from /w.w and builds the key sent with each billing message.
	private String readConfigFile()
	{
		String key = null;
		InputStream input = getClass().getResourceAsStream("/w.w");
		DataInputStream dataStream = new DataInputStream(input);
		if(input != null)
		{
			try
			{
				serial = String.valueOf(dataStream.readInt());
				// Example: the ints 12, 34 and 56 give G12W34PS56. A failure on any read leaves
				// key null, so loadConfig falls back to NOFILE.
				key = (new StringBuffer("G")).append(serial).append("W").append(dataStream.readInt()).append("PS").append(dataStream.readInt()).toString();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					dataStream.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return key;
	}

	private byte sendValue(byte value)
	{
		// The value byte is sent as decimal text, so 5 becomes "5" in the payload.
		return sendSms(productId, "J 236", String.valueOf(value));
	}

	public final byte send(byte value)
	{
		byte result = sendValue(value);
		if(result == 0)
		{
			return 0;
		} else
		{
			return result;
		}
	}

	// Returns 0 on success, 1 if the user refused, 2 on I/O failure and -1 on any other error.
	private byte sendSms(String port, String command, String value)
	{
		// Starts at 2 because the IOException handler leaves it unchanged, which reports an I/O
		// failure.
		byte result = 2;
		MessageConnection smsconnection = null;
		System.out.println((new StringBuffer("strDictate==")).append(command).toString());
		System.out.println((new StringBuffer("strPort==")).append(port).toString());
		try
		{
			String address = (new StringBuffer("sms://")).append(port).toString();
			smsconnection = (MessageConnection)Connector.open(address);
			TextMessage textmessage = (TextMessage)smsconnection.newMessage(MessageConnection.TEXT_MESSAGE);
			textmessage.setAddress(address);
			// Example: with key G12W34PS56 and value 5 the payload is "J 236G12W34PS56PM5". There
			// is no separator between the command and the key.
			textmessage.setPayloadText((new StringBuffer(command)).append(serialKey).append("PM").append(value).toString());
			smsconnection.send(textmessage);
			result = 0;
		}
		catch(SecurityException securityexception)
		{
			result = 1;
			System.out.println("SEND_USERCANCLE");
		}
		catch(IOException e)
		{
			System.out.println("SEND_FAIL");
		}
		catch(Exception e)
		{
			System.out.println("SEND_NOREC");
			result = -1;
		}
		finally
		{
			try
			{
				// The null check covers a failure inside Connector.open, when there is no
				// connection to close.
				if(smsconnection != null)
				{
					smsconnection.close();
				}
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	// The texts built here are not kept.
	static 
	{
		String failureReasons[] = {
			"Nguy\u00ean nh\u00e2n c\u00f3 th\u1ec3 nh\u01b0 sau:", "C\u0169ng kh\u00f4ng ph\u1ea3i l\u00e0 ng\u01b0\u1eddi s\u1eed d\u1ee5ng \u0111i\u1ec7n tho\u1ea1i TQ", "Th\u1ebb \u0111i\u1ec7n tho\u1ea1i \u0111\u00e3 qu\u00e1 h\u1ea1n", "S\u1ed1 c\u00f2n l\u1ea1i ch\u01b0a \u0111\u1ee7", "T\u00edn hi\u1ec7u ch\u01b0a \u0111\u1ee7", "Kh\u00e1c"
		};
		// notice is the only value from this block kept in a field, and it is embedded twice in
		// the text built next.
		notice = "Ma ph\u00e1p bi\u1ebfn \u0111\u1ed9ng quy\u1ec1n";
		(new StringBuffer("N\u1ebfu thanh to\u00e1n tr\u1ef1c ti\u1ebfp cho ng\u01b0\u1eddi s\u1eed d\u1ee5ng \u0111\u1ec3 h\u1ee7y b\u1ecf c\u00e1c trang, thi\u1ebft l\u1eadp c\u00e1c b\u01b0\u1edbc sau \u0111\u00e2y: ^ho\u00e0n to\u00e0n tho\u00e1t kh\u1ecfi tr\u00f2 ch\u01a1i, sau \u0111\u00f3 tr\u00f2 ch\u01a1i ->")).append(notice).append("-> Right ph\u00edm m\u1ec1m -> Permissions -> Tin nh\u1eafn -> ch\u1ecdn 'Lu\u00f4n lu\u00f4n h\u1ecfi'").append("M\u1edf m\u1ed9t l\u1ea7n n\u1eefa'").append(notice).append("'B\u1ea1n c\u00f3 th\u1ec3 tr\u1ea3 ti\u1ec1n, v\u00e0 cho c\u00e1c tr\u00f2 ch\u01a1i.").append("^\u672c\u6e38\u620f\u6536\u8d39\u6682\u65f6\u4e0d\u652f\u6301\u7d22\u7231K700C,K300C,\u8bfa\u57fa\u4e9a\u7684QD\u548c7650").toString();
	}
}
