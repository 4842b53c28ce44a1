/*
 * Turns the page shown in a CustomWebView into an A4 PDF file in a public external-storage folder
 * and reports the outcome through WebViewToPDFCallBack. convertToPdf stores the view, activity and
 * callback, then checks write permission. With permission on API 19 or later, startLayout opens
 * the target file and asks the view's print adapter to lay out the page. When layout finishes,
 * startWrite asks it to write into the same descriptor. The layout and write callbacks are
 * runtime-generated subclasses built with ProxyBuilder, whose handlers route each result to
 * notifySuccess or notifyFailure.
 */
package com.vellevex.project.tools;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.android.dx.stock.ProxyBuilder;
import com.vellevex.base.ui.activity.BaseActivity;
import com.vellevex.base.widgets.RxToast;
import com.vellevex.project.widget.CustomWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 网页打印为PDF工具类
 * 注意：仅API>=19支持
 */
public class WebViewToPDFTool {

    CustomWebView webView ;
    /**
     * When null, both success and failure are dropped silently, although the descriptor is still
     * closed.
     */
    private WebViewToPDFCallBack callBack = null;
    BaseActivity activity;
    /**
     * Returns null until convertToPdf has run.
     */
    public String getFilePath() {
        return filePath;
    }

    private String filePath = null;
    private String fileName = null;
    private PrintDocumentAdapter printAdapter;
    /**
     * Opened in startLayout and used by startWrite, then closed only by notifySuccess or
     * notifyFailure.
     */
    private ParcelFileDescriptor fileDescriptor;
    /**
     * Set during layout and reused unchanged for the write step.
     */
    private PageRange[] pageRanges;

    /**
     * Nulling the field after closing makes repeated calls harmless, since each notify path calls
     * this.
     */
    private void closeDescriptor() {
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileDescriptor = null;
        }
    }

    /**
     * The descriptor is closed before the callback runs, so the receiver can read the finished
     * file at filePath.
     */
    private void notifySuccess(final Object receiver, final Object[] m) {
        closeDescriptor();
        if (callBack != null) {
            callBack.onResult(this, true, receiver, m);
        }
    }

    private void notifyFailure() {
        closeDescriptor();
        if (callBack != null) {
            callBack.onResult(this, false, null, null);
        }
    }

    /**
     * Does nothing below API 19, and no callback fires in that case.
     */
    private void startWrite() throws IOException {
        if (Build.VERSION.SDK_INT >= 19) {
            PrintDocumentAdapter.WriteResultCallback writeResultCallback = getWriteResultCallback(new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    // Any other forwarded method, such as a failed or cancelled write, counts as
                    // failure.
                    if (method.getName().equals("onWriteFinished")) {
                        // The caller gets the proxy callback itself and the raw arguments of
                        // onWriteFinished.
                        notifySuccess(proxy,args);
                    } else {
                        notifyFailure();
                    }
                    return null;
                }
            });

            printAdapter.onWrite(pageRanges, fileDescriptor, new CancellationSignal(), writeResultCallback);
        }
    }

    /**
     * Layout and write are chained through callbacks, so this method returns before the PDF
     * exists.
     */
    private void startLayout() {
        PrintDocumentAdapter.LayoutResultCallback layoutResultCallback;
        PrintAttributes printAttributes;

        try {
            File file = new File(filePath);
            // Any older file with the same name is replaced, so every run starts from an empty
            // file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
            PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A4;
            printAttributes = new PrintAttributes.Builder()
                    .setMediaSize(mediaSize)
                    .setResolution(new PrintAttributes.Resolution("id", Context.PRINT_SERVICE, 200, 200))
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            int pageCount = webView.getContentHeight() / mediaSize.getHeightMils();
            int endPage = 100;
            // Pages 0 through 100 inclusive, so at most 101 pages are requested whatever the
            // content height.
            pageRanges = new PageRange[]{
                    new PageRange(0, endPage)
            };

            printAdapter = webView.createPrintDocumentAdapter();
            // Only onLayoutFinished moves on to writing; every other forwarded call ends the run
            // as a failure.
            layoutResultCallback = getLayoutResultCallback(new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (method.getName().equals("onLayoutFinished")) {
                        startWrite();
                    } else {
                        notifyFailure();
                    }
                    return null;
                }
            });
            // Null old attributes marks this as the first layout for the adapter.
            printAdapter.onLayout(null, printAttributes, new CancellationSignal(), layoutResultCallback,
                    new Bundle());
            printAdapter.onStart();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            notifyFailure();
        } catch (IOException e) {
            e.printStackTrace();
            notifyFailure();
        }
    }

    /**
     * ProxyBuilder generates a subclass of the callback class at runtime and sends its calls to
     * the given handler.
     */
    @TargetApi(19)
    public static PrintDocumentAdapter.LayoutResultCallback getLayoutResultCallback(InvocationHandler invocationHandler) throws IOException {
        ProxyBuilder<PrintDocumentAdapter.LayoutResultCallback> proxyBuilder = ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback.class);
        proxyBuilder.handler(invocationHandler);
        return proxyBuilder.build();
    }

    @TargetApi(19)
    public static PrintDocumentAdapter.WriteResultCallback getWriteResultCallback(InvocationHandler invocationHandler) throws IOException {
        ProxyBuilder<PrintDocumentAdapter.WriteResultCallback> proxyBuilder = ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback.class);
        proxyBuilder.handler(invocationHandler);
        return proxyBuilder.build();
    }

    /**
     * On API 23 and above, a missing permission only triggers the system request with code 101. No
     * callback fires then, so the activity must call this again once permission is granted.
     */
    public void checkPermissionAndPrint() {
        int permissionWriteStorage = ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final boolean permissionGranted = permissionWriteStorage == PackageManager.PERMISSION_GRANTED;
        if (!permissionGranted) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                RxToast.showToast("请打开读写权限");
                notifyFailure();
            }
        } else {
            // Without permission on older versions, the user gets a toast and failure is reported
            // at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                startLayout();
            } else {
                notifyFailure();
            }
        }
    }

    /**
     * Creates the GongJiangTu folder in external storage if it is missing and appends fileName to
     * it unchanged.
     */
    public static String getOutputPath(String fileName) {
        File outputDir = Environment.getExternalStoragePublicDirectory(File.separator+"GongJiangTu");
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        return outputDir.getAbsolutePath() + File.separator + fileName;
    }


    /**
     * The success flag tells outcomes apart. On failure, the receiver and argument array are both
     * null.
     */
    public interface WebViewToPDFCallBack {
        /**
         * 返回结果回调接口
         *
         * @param success         成功还是失败
         */
        void onResult(WebViewToPDFTool tool,Boolean success, Object printDocumentAdapter, Object[] m);
    }
    /**
     *
     * @param webView webview控件
     * @param fileName 生成的文件名
     * @param activity 调用的Activity
     * @param callBack 生成结果回调接口
     */
    //在该方法中会检查存储权限，并且保存

    public void convertToPdf(CustomWebView webView, String fileName, BaseActivity activity, WebViewToPDFCallBack callBack) {
        //设置WebView
        this.webView = webView;
        //设置结果回调
        this.callBack = callBack;
        //设置Activity
        this.activity = activity;
        //设置文件名称
        this.fileName = fileName;
        //设置文件保存路径
        filePath = getOutputPath(fileName);
        //如果安卓版本在4.4以上，进行转化
        checkPermissionAndPrint();
    }
}
