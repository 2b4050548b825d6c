package ru.obvonex.drivers10.fptr.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.obvonex.drivers10.fptr.R;

@RunWith(RobolectricTestRunner.class)
public class BluetoothSettingsActivityTest {
    private BluetoothAdapter adapter;

    @Before
    public void grantBluetooth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    private ActivityController<BluetoothSettingsActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothSettingsActivity.class)
                .putExtra(BluetoothSettingsActivity.EXTRA_BLUETOOTH_AUTOENABLE, true)
                .putExtra(BluetoothSettingsActivity.EXTRA_BLUETOOTH_AUTODISABLE, false);
        ActivityController<BluetoothSettingsActivity> controller =
                Robolectric.buildActivity(BluetoothSettingsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void choosingABondedDeviceReturnsItsAddressAndTheOptions() {
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        Activity activity = start().get();

        ListView options = activity.findViewById(R.id.list);
        shadowOf(options).performItemClick(1); // "Выключать Bluetooth" on
        ListView devices = activity.findViewById(R.id.list_devices);
        assertEquals("Printer\n00:11:22:33:44:55", ((TextView) devices.getChildAt(1)).getText().toString());
        shadowOf(devices).performItemClick(1);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("00:11:22:33:44:55", result.getStringExtra(BluetoothSettingsActivity.EXTRA_DEVICE_ADDRESS));
        assertTrue(result.getBooleanExtra(BluetoothSettingsActivity.EXTRA_BLUETOOTH_AUTOENABLE, false));
        assertTrue(result.getBooleanExtra(BluetoothSettingsActivity.EXTRA_BLUETOOTH_AUTODISABLE, false));
    }

    @Test
    public void grantingThePermissionsListsTheBondedDevices() {
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        BluetoothSettingsActivity activity = start().get();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(2, permissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ListView devices = activity.findViewById(R.id.list_devices);
        assertEquals(2, devices.getAdapter().getCount());
        assertEquals("Printer\n00:11:22:33:44:55", devices.getAdapter().getItem(1));
    }

    @Test
    public void refusedEnableRequestKeepsTheScreenAndBackReturnsOnlyTheOptions() {
        shadowOf(adapter).setEnabled(false);
        Activity activity = start().get();

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("Bluetooth не включен", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNull(result.getStringExtra(BluetoothSettingsActivity.EXTRA_DEVICE_ADDRESS));
        assertTrue(result.getBooleanExtra(BluetoothSettingsActivity.EXTRA_BLUETOOTH_AUTOENABLE, false));
        assertFalse(result.getBooleanExtra(BluetoothSettingsActivity.EXTRA_BLUETOOTH_AUTODISABLE, true));
    }

    @Test
    public void folderDialogReturnsTheClickedFolder() {
        File[] chosen = new File[1];
        Activity activity = start().get();
        File root = activity.getExternalFilesDir(null).getParentFile();
        new File(root, "scripts").mkdirs();

        PackageFoldersDialog.show((BluetoothSettingsActivity) activity, folder -> chosen[0] = folder);
        // Tap the root to open it, then its "scripts" folder, then "ОК".
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(dialog, root.getName()).performClick();
        findText(dialog, "scripts").performClick();
        findText(dialog, "ОК").performClick();

        assertEquals(new File(root, "scripts"), chosen[0]);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
