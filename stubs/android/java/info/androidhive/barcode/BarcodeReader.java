// Stands in for info.androidhive.barcode.BarcodeReader (barcode-reader, not served here; it reads
// the camera through Play services vision). A plain fragment: while resumed with the camera
// permission granted, the code in front of the camera (the device setting fitapp.qr) is read once
// and handed to the listener, as the camera would.
package info.androidhive.barcode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

public class BarcodeReader extends Fragment {
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    public interface BarcodeReaderListener {
        void onScanned(Barcode barcode);

        void onScannedMultiple(List<Barcode> barcodes);

        void onBitmapScanned(SparseArray<Barcode> sparseArray);

        void onScanError(String errorMessage);

        void onCameraPermissionDenied();
    }

    private BarcodeReaderListener mListener;
    private ToneGenerator mBeep;

    public void setListener(BarcodeReaderListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setId(R.id.container);
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setId(R.id.progressBar);
        preview.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (!hasCameraPermission()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
        }
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasCameraPermission()) {
            scan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if ((grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                && mListener != null) {
            mListener.onCameraPermissionDenied();
        }
    }

    private boolean hasCameraPermission() {
        return requireContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** The next camera frame, on the main thread: a code in view is read. */
    private void scan() {
        final String code = System.getProperty("fitapp.qr");
        if (code == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isResumed() && mListener != null) {
                    mListener.onScanned(new Barcode(code));
                }
            }
        });
    }

    public void playBeep() {
        if (mBeep == null) {
            mBeep = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        mBeep.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    @Override
    public void onDestroy() {
        if (mBeep != null) {
            mBeep.release();
        }
        super.onDestroy();
    }
}
