/*
 * Lists the tracks saved for offline play, opens the one chosen and watches for the network to
 * return. On creation it registers a connectivity receiver and, once both storage permissions are
 * held, scans the DcOffline folder under public Downloads. File names are cut at the first
 * underscore and deduplicated, and the result goes to OfflineAdapter, whose taps come back through
 * OnClick to start OfflineMusicActivity. Utility.OFFLINEMODE is set on creation and cleared when
 * the screen is left with a connection.
 */
package com.ZalneRen.activities.OfflineMode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ZalneRen.Adapter.OfflineAdapter;
import com.ZalneRen.R;
import com.ZalneRen.Receiver.CheckConnection;
import com.ZalneRen.Receiver.GetIntentFilter;
import com.ZalneRen.Receiver.InternetConnector_Receiver;
import com.ZalneRen.activities.Music.OfflineMusicActivity;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class OfflineModeActivity extends BaseActivity implements OfflineAdapter.OnSelectItem, CheckConnection {
    public OfflineAdapter adapter;

    /**
     * Request code that ties RequestPermission to the matching branch of
     * onRequestPermissionsResult.
     */
    private final int PERMISSION = 101;

    @Override
    protected int getActivityLayout() {
        return R.layout.offline_screen;
    }

    private Context context;
    private InternetConnector_Receiver receiver;
    @BindView(R.id.OfflineList)
    RecyclerView OfflineList;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    private final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/DcOffline";
    private static final String TAG = "OfflineModeActivity";
    /**
     * The first back press while offline sets this flag, and a delayed task clears it two seconds
     * later.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Utility.OFFLINEMODE = true;
        // The receiver is given this activity as its CheckConnection, so connectivity changes can
        // reach IsConnect; onDestroy unregisters it.
        receiver = new InternetConnector_Receiver(this);
        registerReceiver(receiver, GetIntentFilter.GetFilters(new IntentFilter()));
        // The scan runs at once when permission is already held; otherwise it waits for
        // onRequestPermissionsResult.
        if (CheckPermissions()) {
            GetAllMediaMp3Files();
        }else{
            RequestPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onBackPressed() {
        // Offline, back is a two-step exit: the first press only sets the flag and shows a hint,
        // and a second press within 2000 ms ends the process.
        if (!Utility.isInternetConnected(context)) {
            if (doubleBackToExitPressedOnce) {
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                Utility.OFFLINEMODE = false;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.double_press_to_back), Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(() -> doubleBackToExitPressedOnce=false, 2000);
        } else {
            // Online, back simply closes this screen and leaves offline mode.
            super.onBackPressed();
            Utility.OFFLINEMODE = false;
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A new adapter is built on each call, so a rescan shows the new list in full; the names
     * arrive already deduplicated.
     */
    public void SetOfflineData(List<String> offlinelist) {
        Log.e(TAG, "SetOfflineData: " + offlinelist);
        adapter = new OfflineAdapter(context, offlinelist, this);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        OfflineList.setLayoutManager(layoutManager);
        OfflineList.setAdapter(adapter);
        OfflineList.setHasFixedSize(true);
        OfflineList.smoothScrollToPosition(0);
    }

    private boolean CheckPermissions() {
        int result = ContextCompat.checkSelfPermission(OfflineModeActivity.this, WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(OfflineModeActivity.this, READ_EXTERNAL_STORAGE);
        // Both write and read access are required; if either is missing, onCreate goes to
        // RequestPermission.
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void RequestPermission() {
        ActivityCompat.requestPermissions(OfflineModeActivity.this,
                new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION);
    }


    private AlertDialog permissionDialog;
    private void permssionDiaologforNewVersion() {

        permissionDialog = new AlertDialog.Builder(context)
                .setMessage(context.getResources().getString(R.string.please_grant_access_all_files))
                .setPositiveButton("Continue", (dialog, which) -> {
                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 2296);
                }).show();
    }

    public void ShowImageFromFile(String ImagePath, ImageView view) {
        File imgFile = new File(ImagePath);
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            view.setImageBitmap(myBitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION: {
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
                // both are granted: 0 + 0 passes, while 0 + -1 = -1 fails.
                if ((grantResults.length > 0) && (grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    GetAllMediaMp3Files();
                } else {
                    Toast.makeText(context, "Please grant Requests..", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2296 is the request code used by the settings screen that permissionDialog's Continue
        // button opens.
        if (requestCode == 2296) {
            permissionDialog.dismiss();
        }
    }

    public void GetAllMediaMp3Files() {

        List<String> offlineList = new ArrayList<>();

        File f = new File(path);


        if (f.isDirectory()) {
            for (File file : f.listFiles()) {
                // Images are skipped, so only non-image files produce entries.
                if (!file.getName().contains(".png")) {
                    // The text before the first underscore becomes the entry name. For example,
                    // Calm_1.mp3 and Calm_2.mp3 both give Calm, which is added once.
                    String[] fileName = file.getName().split("_");
                    if (!offlineList.contains(fileName[0])) {
                        offlineList.add(fileName[0]);
                    }
                }
            }
            SetOfflineData(offlineList);
            // The title is shown only when at least one entry exists; with an empty folder its
            // visibility stays as the layout set it.
            if (offlineList.size() > 0) {
                titleTxt.setVisibility(View.VISIBLE);
            }
        } else {
            // Without the folder no adapter is set, and the title is hidden.
            titleTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnClick(String Name) {
        startActivity(new Intent(this, OfflineMusicActivity.class).putExtra("NAME", Name));
    }

    @Override
    public void IsConnect(boolean isConnected) {
        // When a connection returns, this runs the back logic, which closes the screen once
        // Utility reports the network as connected.
        if (isConnected) {
            onBackPressed();
        }
    }
}
