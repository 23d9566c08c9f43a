package com.peltenia.kforce.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Builds the intents that leave the app: a PDF viewer for a report file and the store page of an
 * app, in the store app or in a browser.
 */
public class IntentCreator {

    /**
     * The file is shared through GenericFileProvider, whose authority is the package name plus
     * ".provider" (see the manifest), with read permission granted to the viewer.
     */
    public Intent openPdfIntent(File pdfFile, Context context) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public Intent googlePlayAppIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    public Intent googlePlayBrowserIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
    }
}
