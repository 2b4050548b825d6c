package ru.obvonex.drivers10.fptr.pirs;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductInformationReceiverSystemTest {
    @After
    public void restoreService() {
        System.clearProperty("standin.piot.missing");
    }

    @Test
    public void imcStatusIsUnknownWhenTheServiceDoesNotBind() throws Exception {
        System.setProperty("standin.piot.missing", "true");
        ProductInformationReceiverSystem pirs = new ProductInformationReceiverSystem(RuntimeEnvironment.getApplication());

        assertEquals("imcUnknownState", new JSONObject(pirs.isImcAllowed("{}")).getString("state"));
    }
}
