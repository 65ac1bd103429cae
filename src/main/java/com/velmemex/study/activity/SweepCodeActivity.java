/*
 * Scans barcodes continuously with the ZXing embedded scanner. When a code's text parses as JSON
 * into a SweepCodeInfo with positive class and course ids, it opens SweepCodeAlertActivity with
 * that info. initializeContent supplies the custom layout to the CaptureActivity base, and
 * onCreate builds its own CaptureManager on the same barcode view; lifecycle callbacks are
 * forwarded to it. Each result pauses the scanner: an invalid or unreadable code shows an error
 * toast and resumes scanning, while a valid one leaves it paused until onResume.
 */
package com.velmemex.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velmemex.study.R;
import com.velmemex.study.entity.SweepCodeInfo;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class SweepCodeActivity extends CaptureActivity {

    /**
     * A CaptureManager of its own, created in onCreate in addition to whatever the base class sets
     * up.
     */
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private ImageView leftIcon;
    private BeepManager beepManager;

    /**
     * Back icon; closes the scanner.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate has already set the content through initializeContent().
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.decoratedBarcodeView);
        beepManager = new BeepManager(this);
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads scan options from the intent and restores saved state. The decodeContinuous call
        // below sets the mode and callback that take effect, so barcodeCallback gets every scan.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        barcodeScannerView.decodeContinuous(barcodeCallback);

        leftIcon = (ImageView) findViewById(R.id.sweep_code_activity_left_icon);
        leftIcon.setOnClickListener(clickListener);
    }

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_sweep_code);
        // Returning the view lets the base CaptureActivity drive the same scanner view.
        return (DecoratedBarcodeView) findViewById(R.id.decoratedBarcodeView);
    }

    /**
     * Permission results are ignored here, and the base handler is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming the view here also restarts scanning after a valid code left it paused and the
        // user came back.
        capture.onResume();
        barcodeScannerView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
        barcodeScannerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; keys it does not handle fall through to default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (beepManager.isBeepEnabled()) {
                beepManager.playBeepSound();
            }
            // Pausing stops further results while this one is handled.
            barcodeScannerView.pause();
            if (result != null) {
                try {
                    // The text goes through a JSONObject, back to a string and then into the bean.
                    // Malformed text, or text that parses to null, lands in the catch below.
                    JSONObject jsonObject = JSON.parseObject(result.getText());
                    String json = jsonObject.toJSONString();
                    SweepCodeInfo info = JSON.parseObject(json, SweepCodeInfo.class);
                    // Both ids must be positive; a code with classId 0 is rejected with the error
                    // toast.
                    if (info.getClassId() > 0 && info.getCourseId() > 0) {
                        Intent intent = new Intent();
                        intent.setClass(SweepCodeActivity.this, SweepCodeAlertActivity.class);
                        Bundle bundle = new Bundle();
                        // The info travels to the alert screen as a Parcelable under
                        // "sweep_code_info".
                        bundle.putParcelable("sweep_code_info", info);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtils.showLong(R.string.error_qr_code);
                        barcodeScannerView.resume();
                    }
                } catch (Exception e) {
                    ToastUtils.showLong(R.string.error_qr_code);
                    barcodeScannerView.resume();
                }
            } else {
                ToastUtils.showLong(R.string.error_qr_code);
                barcodeScannerView.resume();
            }
        }

        // Candidate points are not drawn or used.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };
}
