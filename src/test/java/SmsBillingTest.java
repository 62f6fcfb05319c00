/*
 * Checks SmsBilling.send's codes: -1 with the emulator's own sms connection, then 2 once
 * SmsStandIn is registered but unpaid, and 0 once it is paid.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.microedition.ImplFactory;

public class SmsBillingTest {

    @Test
    public void sendReportsNoConnectionUnpaidAndPaid() {
        // MicroEmulator's own SMS connection gives none.
        assertEquals(-1, new SmsBilling().send((byte) 3));
        SmsStandIn billing = new SmsStandIn();
        ImplFactory.registerGCF("sms", billing);
        assertEquals(2, new SmsBilling().send((byte) 3));
        billing.paid = true;
        assertEquals(0, new SmsBilling().send((byte) 3));
        // SmsStandIn keeps the address and text set on it, so these read what send wrote.
        assertEquals("sms://106610985", billing.address);
        assertEquals("J 236G5W7PS9PM3", billing.text);
    }
}
