/*
 * Lets the user pick a paired Bluetooth device and edit two Bluetooth on/off options, then returns
 * both through the activity result. onCreate builds the device list and the option list, and it
 * restores the option values from the saved state or from the intent extras. onStart either asks
 * for Bluetooth to be turned on or lists bonded devices right away. The
 * waitingForBluetoothEnabling flag blocks listing and clicks until onEnableBluetoothResult clears
 * it. Every exit that reports RESULT_OK attaches serializeSettings(), so the caller gets back the
 * same keys it passed in.
 */
package ru.obvonex.drivers10.fptr.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ru.obvonex.drivers10.fptr.R;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.StartActivityContract;

public class BluetoothSettingsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Compared against the request code in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 1;
    /**
     * Result extra key holding the chosen device's address, as returned by
     * BluetoothDevice.getAddress().
     */
    public static final String EXTRA_DEVICE_ADDRESS = "MACAddress";
    /**
     * Used both as an intent/state key and as the option name, so serializeSettings writes the
     * value back under the key onCreate read it from.
     */
    public static final String EXTRA_BLUETOOTH_AUTOENABLE = "AutoEnableBluetooth";
    public static final String EXTRA_BLUETOOTH_AUTODISABLE = "AutoDisableBluetooth";
    private BluetoothAdapter btAdapter;
    /**
     * Set true just before the enable-Bluetooth request is launched, and cleared in both branches
     * of onEnableBluetoothResult; while true, device clicks and startSearchDevices do nothing.
     */
    private boolean waitingForBluetoothEnabling = false;
    private ArrayAdapter<String> pairedDevicesArrayAdapter;
    /**
     * Wraps pairedDevicesArrayAdapter as a titled section; the list view talks to this wrapper,
     * not to the inner adapter.
     */
    private SeparatedListAdapter dataAdapter;
    private ActivityLauncher enableBtLauncher;

    // работа с настройками
    private List<OptionItem> options = null;

    /**
     * Handles a tap on a device row: it parses the address from the row text and finishes with
     * that device as the result.
     */
    private AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent, View view, int position, long id) {

                if (waitingForBluetoothEnabling) {
                    return;
                }

                // On API 31 and later, a missing BLUETOOTH_SCAN grant makes the tap a no-op, so
                // cancelDiscovery is only called when the permission is held.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && BluetoothSettingsActivity.this.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED){
                    return;
                }
                btAdapter.cancelDiscovery();

                // получаем MAC-адрес из текстового представления устройства
                String s = ((TextView) view).getText().toString();
                // Rows are built in startDiscovery as name + "\n" + address, and a Bluetooth
                // address in text form is 17 characters long (for example "00:11:22:33:44:55"), so
                // the last 17 characters are the address.
                final String address = s.substring(s.length() - 17);

                // создаем объект класса BluetoothDevice
                BluetoothDevice device = null;
                try {
                    // getRemoteDevice throws IllegalArgumentException for a malformed address; the
                    // catch leaves device null, so the tap is ignored instead of crashing.
                    device = btAdapter.getRemoteDevice(address.toUpperCase(Locale.getDefault()));
                } catch (IllegalArgumentException err) {
                }

                // проверяем полученное устройство
                if (device == null) {
                    // если устройство не найдено, выходим
                    return;
                }
                // возвращаем MAC-адрес выбранного устройства
                closeActivity(device);

            }
        };

    /**
     * Tapping anywhere on a checkbox row flips its CompoundButton; the OnCheckedChangeListener
     * installed by OptionItemArrayAdapter then copies the new state into the OptionItemCheckbox.
     */
    private AdapterView.OnItemClickListener optionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            // Only checkbox rows react; a tap on any other option type falls through the switch.
            switch (options.get(position).getType()) {
                case itCheckBox:
                    OptionItemCheckbox oi = (OptionItemCheckbox) options.get(position);
                    CompoundButton checkBox = view.findViewById(R.id.checkBox);
                    if (checkBox != null) {
                        // переключим чекбокс как надо
                        checkBox.setChecked(!oi.isChecked());
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.fptr_bluetooth_settings_activity);

        // Only requests the missing runtime permissions and does not wait for an answer;
        // onRequestPermissionsResult, onStart and the click listener re-check the grants themselves.
        ensureBluetoothPermissions();

        Toolbar toolbar = findViewById(R.id.toolbar_bluetooth);
        setSupportActionBar(toolbar);

        //для "вернуться назад"
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowHomeEnabled();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Default result, so a finish through closeActivity(String) or the system tells the caller
        // that nothing was chosen.
        setResult(RESULT_CANCELED);
        btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter == null) {
            // The activity has no use without an adapter, so it ends here before any list or
            // launcher is set up; btAdapter is non-null in every other method only because of this
            // return.
            closeActivity("Bluetooth адаптер не найден");
            return;
        }

        // результат запроса на включение Bluetooth
        enableBtLauncher = registerForActivityResult(
                new StartActivityContract(2),
                result -> onEnableBluetoothResult(this, (ActivityResult) result));

        pairedDevicesArrayAdapter = new ArrayAdapter<>(this, R.layout.fptr_device_name);
        dataAdapter = new SeparatedListAdapter(this);
        dataAdapter.addSection("Подключенные устройства", pairedDevicesArrayAdapter);

        ListView pairedListView = findViewById(R.id.list_devices);
        pairedListView.setAdapter(dataAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);

        Bundle bundle = null;
        // After recreation, the state saved by onSaveInstanceState (the serializeSettings() keys)
        // wins over the original intent extras, so unsaved toggles survive rotation.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        }

        options = new ArrayList<>();

        // Включение Bluetooth
        OptionItemCheckbox oic = new OptionItemCheckbox(
                EXTRA_BLUETOOTH_AUTOENABLE, "Включать Bluetooth",
                "Включать при надобности модуль Bluetooth");
        // Bundle.getBoolean returns false for a missing key, so an absent option starts unchecked.
        oic.setChecked(bundle.getBoolean(EXTRA_BLUETOOTH_AUTOENABLE));
        options.add(oic);
        // Выключение Bluetooth
        oic = new OptionItemCheckbox(
                EXTRA_BLUETOOTH_AUTODISABLE, "Выключать Bluetooth",
                "Выключать модуль Bluetooth при завершении работы");
        oic.setChecked(bundle.getBoolean(EXTRA_BLUETOOTH_AUTODISABLE));
        options.add(oic);

        ListView optionList = this.findViewById(R.id.list);
        // The adapter gets this same list instance, so its listeners change the items that
        // serializeSettings later reads.
        OptionItemArrayAdapter adapter = new OptionItemArrayAdapter(this, options);
        optionList.setAdapter(adapter);

        optionList.setOnItemClickListener(optionClickListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The toolbar's up arrow is routed through onBackPressed so it also returns the
                // settings with RESULT_OK.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without BLUETOOTH_CONNECT on API 31 and later, neither isEnabled nor the bonded list is
        // queried, and the device list stays empty until onRequestPermissionsResult gets the grant.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && this.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
            return;
        }

        if (!btAdapter.isEnabled()) {
            // The flag is raised before launching, so a startSearchDevices call made while the
            // system dialog is open returns early.
            waitingForBluetoothEnabling = true;
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBtLauncher.launch(enableIntent);
        } else {
            startSearchDevices();
        }
    }

    /**
     * On API 31 and later, gathers whichever of BLUETOOTH_SCAN and BLUETOOTH_CONNECT are not yet
     * granted and asks for them in one request with request code 2; older versions need no runtime
     * request here.
     */
    private void ensureBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            List<String> needPermissions = new ArrayList<>();
            for (String permission :
                    new String[] {
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                    }) {
                if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add(permission);
                }
            }
            if (!needPermissions.isEmpty()) {
                this.requestPermissions(needPermissions.toArray(new String[0]), 2);
            }
        }
    }

    /**
     * Answer to the request with code 2 from ensureBluetoothPermissions: once BLUETOOTH_CONNECT is
     * granted, does what onStart skipped without it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != 2 || waitingForBluetoothEnabling
                || this.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (!btAdapter.isEnabled()) {
            waitingForBluetoothEnabling = true;
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBtLauncher.launch(enableIntent);
        } else {
            startSearchDevices();
        }
    }

    /**
     * Static and passed the activity explicitly. When the result code is RESULT_OK it lists the
     * bonded devices; otherwise it only shows a short toast and leaves the activity open. Either
     * way it clears the waiting flag first, because startSearchDevices would otherwise return
     * without listing anything.
     */
    public static void onEnableBluetoothResult(
            BluetoothSettingsActivity self, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // Bluetooth включился
            self.waitingForBluetoothEnabling = false;
            self.startSearchDevices();
        } else {
            // Bluetooth не был включен пользователем
            self.waitingForBluetoothEnabling = false;
            Toast.makeText(self, "Bluetooth не включен", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores the current option values under their option names, which onCreate reads back
        // when savedInstanceState is not null.
        savedInstanceState.putAll(serializeSettings());

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQUEST_ENABLE_BLUETOOTH:
                // При попытке включить Bluetooth, изучаем
                // результат активности
                if (resultCode != RESULT_OK) {
                    // В случае неудачи, возвращаем сообщение об
                    // этом и завершаем работу
                    closeActivity("Не удалось включить модуль Bluetooth");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out is treated as a confirmation: the options are returned with RESULT_OK but
        // with no device address extra.
        Intent intent = new Intent();
        intent.putExtras(serializeSettings());
        // возвращаем настройки
        setResult(RESULT_OK, intent);
        finish();

        super.onBackPressed();
    }

    /**
     * Lists devices only when no enable request is pending and the adapter is on; it is called
     * from onStart, once the permissions are granted and after a successful enable.
     */
    private void startSearchDevices() {
        if (waitingForBluetoothEnabling) {
            return;
        }
        if (btAdapter.isEnabled()) {
            startDiscovery();
        }
    }

    /**
     * Fills the device section from the bonded-device set only; no scan is started. Clearing first
     * keeps repeated onStart calls from adding the same device twice.
     */
    private void startDiscovery() {
        // очищаем список ранее подключенных устройств
        pairedDevicesArrayAdapter.clear();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && this.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
            return;
        }

        // The BLUETOOTH_CONNECT check just above guards this call on API 31 and later, which is
        // what the lint suppression relies on.
        @SuppressLint("MissingPermission")
        Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();

        // проверяем, поключено ли какое-либо устройство
        if (pairedDevices.size() > 0) {
            // проходимся в цикле по этому списку
            for (BluetoothDevice device : pairedDevices) {
                // добавляем имя и адрес в массив
                pairedDevicesArrayAdapter.add(
                        device.getName() + "\n" + device.getAddress());
            }
        }
        // The notification goes to the section wrapper because that is the adapter attached to the
        // ListView.
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes without changing the result, so the caller sees the RESULT_CANCELED set in
     * onCreate.
     */
    private void closeActivity(String error) {
        showError(error);
        finish();
    }

    private void closeActivity(BluetoothDevice device) {
        if (device == null) {
            // если устройство не найдено, выходим
            return;
        }
        Intent intent = new Intent();
        // возвращаем MAC-адрес выбранного устройства
        intent.putExtra(EXTRA_DEVICE_ADDRESS, device.getAddress());
        // The settings are merged into the same intent as the address, so the caller gets the
        // device and both options in one result.
        intent.putExtras(serializeSettings());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Checkbox options become booleans and all other types become strings from getValueAsString,
     * keyed by option name. With both checkboxes, the bundle is {AutoEnableBluetooth: bool,
     * AutoDisableBluetooth: bool}.
     */
    private Bundle serializeSettings() {
        Bundle bundle = new Bundle();

        for (int i = 0; i < options.size(); ++i) {
            OptionItem oi = options.get(i);
            if (oi.getType() == OptionItem.itemType.itCheckBox)
                bundle.putBoolean(oi.getName(), ((OptionItemCheckbox) oi).isChecked());
            else
                bundle.putString(oi.getName(), oi.getValueAsString());
        }

        return bundle;
    }

    private void showError(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }
}
