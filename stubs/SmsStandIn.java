import java.io.IOException;
import java.util.Date;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectorAdapter;

/**
 * Stand-in for the phone's SMS service and the billing number behind it, which can't be had here;
 * for tests only. Registered for "sms", it opens itself as the connection and is its own text
 * message. It answers unpaid (IOException) unless a test sets paid. Only the members that
 * SmsBilling calls do work.
 */
public final class SmsStandIn extends ConnectorAdapter implements MessageConnection, TextMessage {

    public boolean paid;
    public String address;
    public String text;

    @Override
    public final Connection open(String name, int mode, boolean timeouts) {
        return this;
    }

    @Override
    public final Message newMessage(String type) {
        // Ignores type and returns this same object, unlike MessageConnection, which makes a new
        // message.
        return this;
    }

    @Override
    public final Message newMessage(String type, String address) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int numberOfSegments(Message message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Message receive() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void send(Message message) throws IOException {
        if (!this.paid) {
            throw new IOException("unpaid");
        }
    }

    @Override
    public final void setMessageListener(MessageListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
    }

    @Override
    public final String getAddress() {
        return this.address;
    }

    @Override
    public final void setAddress(String address) {
        this.address = address;
    }

    @Override
    public final Date getTimestamp() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getPayloadText() {
        return this.text;
    }

    @Override
    public final void setPayloadText(String text) {
        this.text = text;
    }
}
