/*
 * Scans one QR code from the camera. Opening the preview surface opens the legacy Camera, and each
 * frame that a one-shot preview callback delivers is decoded with ZXing. A miss rearms the
 * callback for the next frame. A hit opens a network URL in the browser, or copies any other text
 * to the clipboard, and finishes the activity. The camera needs both the surface and the CAMERA
 * permission, so surfaceCreated is re-entered from the permission result and from onResume; the
 * camera is released on pause and when the surface goes.
 */
package com.tallalix.zxing.android;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.utils.Utils;

/**
 * QR scanner opened by the search box's scan button. It shows the camera preview and decodes its
 * frames (NV21) until one holds a QR code. A web address is opened in the browser; any other text
 * goes to the clipboard, where the search's paste card offers it for a search.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    private TextView hint;
    /** The preview surface once it is up, for a camera opened after the permission prompt. */
    private SurfaceHolder surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview);
        hint = new TextView(this);
        hint.setText(R.string.capture_title);
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setContentView(root);
        preview.getHolder().addCallback(this);
        // This only asks. The camera is opened from onRequestPermissionsResult if the surface
        // already exists, or from surfaceCreated otherwise.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stored before the permission check, so a later grant or resume can open the camera on
        // this same surface.
        surface = holder;
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            // The size is stored because onPreviewFrame receives only the bytes, and decode needs
            // the frame's width and height to read them.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(holder);
            // One-shot delivers a single frame per request, so at most one decode runs at a time,
            // and the next frame is asked for only after a miss.
            camera.setOneShotPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // After any failure here the hint text changes and no frames are delivered.
            hint.setText(R.string.capture_none);
        }
    }

    /** The camera opens once the user allows it; a refusal closes the scan screen. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        } else if (surface != null) {
            surfaceCreated(surface);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The camera parameter shadows the field. After a hit the activity is finishing, so the
        // callback is not set again.
        if (!handleFrame(data, previewWidth, previewHeight) && camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /** Decodes one NV21 frame; true when it held a QR code, which is then handled. */
    public boolean handleFrame(byte[] data, int width, int height) {
        String text = decode(data, width, height);
        if (text == null) {
            return false;
        }
        // isNetworkUrl accepts only http and https addresses; text with any other scheme is copied
        // as plain text.
        if (URLUtil.isNetworkUrl(text)) {
            Utils.startBrowser(this, text, false);
        } else {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("qrcode", text));
        }
        finish();
        return true;
    }

    /** The text of the QR code in an NV21 (or other planar Y-first) frame, or null if none. */
    public static String decode(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0) {
            return null;
        }
        // The whole frame is the crop, with no horizontal flip. Only the luminance plane, the
        // first width*height bytes, is read, so the NV21 chroma that follows is ignored; a 640x480
        // frame reads the first 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A camera released by onPause is reopened here, but only while the surface still exists;
        // otherwise surfaceCreated reopens it.
        if (surface != null && camera == null) {
            surfaceCreated(surface);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling the field tells onResume that the camera must be opened again, and makes a
            // second release a no-op.
            camera = null;
        }
    }
}
