package com.calrorel.kiosk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import unnamed.CatalogBundle;
import unnamed.CatalogBundleSlot;
import unnamed.CatalogBundleSlotChoice;
import unnamed.CatalogColor;
import unnamed.CatalogConfigurationMode;
import unnamed.CatalogLocale;
import unnamed.CatalogProduct;
import unnamed.CatalogProductLabelRead;
import unnamed.Envelope;
import unnamed.GetKioskCatalogResponse;
import unnamed.KioskPairingStatusResponseSerializer;
import unnamed.NoneWrapper;
import unnamed.PairedWrapper;
import unnamed.PendingWrapper;

/** The catalog response as KioskApi.getCatalog reads it: the default Json, an Envelope around the response. */
public class CatalogSerializationTest {
    @SuppressWarnings("unchecked")
    private static final KSerializer<Envelope<GetKioskCatalogResponse>> SERIALIZER =
            Envelope.serializer((KSerializer<GetKioskCatalogResponse>) GetKioskCatalogResponse.serializer());

    @Test
    public void catalogDecodesIntoTheModelsAndEncodesBack() throws IOException {
        String text = catalogText();
        Envelope<GetKioskCatalogResponse> envelope = Json.Default.decodeFromString(SERIALIZER, text);
        GetKioskCatalogResponse response = envelope.data;
        assertTrue(envelope.ok);
        assertEquals(12, response.company.id);
        CatalogProduct product = (CatalogProduct) response.catalog.products.get(0);
        assertEquals("Latte", product.name);
        assertEquals(new CatalogColor("#FF5500"), ((CatalogProductLabelRead) product.labels.get(0)).color);
        CatalogBundleSlot slot = (CatalogBundleSlot) ((CatalogBundle) response.catalog.bundles.get(0)).slots.get(0);
        CatalogBundleSlotChoice choice = (CatalogBundleSlotChoice) slot.choices.get(0);
        assertEquals(4500, choice.additionalPrice.effectiveAmountMinor);
        assertEquals(CatalogConfigurationMode.CUSTOM, choice.configuration.mode);
        assertEquals(List.of(55), choice.configuration.modifierGroupIds);
        assertEquals("English", ((CatalogLocale) response.locales.get(1)).label);
        assertEquals(Json.Default.parseToJsonElement(text),
                Json.Default.parseToJsonElement(Json.Default.encodeToString(SERIALIZER, envelope)));
    }

    @Test
    public void aResponseWithoutItsLocaleIsRejected() throws IOException {
        String text = catalogText().replace("\"locale\": \"ru\",", "");
        MissingFieldException error = assertThrows(MissingFieldException.class,
                () -> Json.Default.decodeFromString(SERIALIZER, text));
        assertEquals(List.of("locale"), error.getMissingFields());
    }

    @Test
    public void pairingStatusPicksItsTypeByTheStatusField() {
        Json json = kotlinx.serialization.json.JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return kotlin.Unit.INSTANCE;
        });
        KioskPairingStatusResponseSerializer serializer = KioskPairingStatusResponseSerializer.INSTANCE;
        assertTrue(json.decodeFromString(serializer, "{\"status\":\"none\"}") instanceof NoneWrapper);
        assertTrue(json.decodeFromString(serializer, "{\"status\":\"pending\"}") instanceof PendingWrapper);
        PairedWrapper paired = (PairedWrapper) json.decodeFromString(serializer,
                "{\"status\":\"paired\",\"code\":\"PAIRED\",\"message\":null,\"kiosk_id\":7,\"company_id\":12}");
        assertEquals("PAIRED", paired.value.getCode());
        assertEquals(Integer.valueOf(7), paired.value.getKioskId());
        assertThrows(SerializationException.class, () -> json.decodeFromString(serializer, "{\"status\":\"lost\"}"));
    }

    private static String catalogText() throws IOException {
        try (InputStream in = CatalogSerializationTest.class.getResourceAsStream("/catalog-response.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
