/*
 * Turns report views into a PDF in the reports folder, one A4 page per view in list order.
 * exportViewsToPdf starts each page, lets drawOnPage measure, lay out and scale the view onto its
 * canvas, then finishes the page before the next one starts. The finished document is written to a
 * file named by getFileName, and any IOException becomes a ReportCreationException. Subclasses
 * build the views and must run flushPendingBindings on their bindings before exporting.
 */
package com.peltenia.kforce.reports;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.services.ExternalFileController;
import com.peltenia.kforce.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Writes report views as A4 pages of a PDF file in the reports folder, one view per page.
 */
public abstract class AbstractPdfReportCreator {

    /**
     * A4 in PostScript points. Views are laid out one dp per point, then shrunk if taller than the
     * page.
     */
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;

    /**
     * Formats with the default locale, so the month part of the name follows it.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("ddMMMyy.HHmmss");
    private final Excercise exercise;
    private final Context context;

    public AbstractPdfReportCreator(Excercise exercise, Context context) {
        this.exercise = exercise;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Excercise getExercise() {
        return exercise;
    }

    /**
     * Detached report views get no frame, so the bindings must be run before the views are
     * exported.
     */
    protected abstract <VDB extends ViewDataBinding> void flushPendingBindings(VDB binding);

    protected File exportViewToPdf(View view) throws ReportCreationException {
        // A single view gives a one-page file.
        return exportViewsToPdf(Collections.singletonList(view));
    }

    protected File exportViewsToPdf(List<View> views) throws ReportCreationException {
        PdfDocument document = new PdfDocument();
        try {
            for (int i = 0; i < views.size(); i++) {
                // Page numbers start at 1.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, i + 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                drawOnPage(views.get(i), page.getCanvas());
                // Each page is finished before the next startPage, since a PdfDocument takes only
                // one open page at a time.
                document.finishPage(page);
            }

            // The name only goes down to the second, so a second export of the same template
            // within that second reuses the name, and FileOutputStream overwrites the earlier
            // file.
            File file = new File(new ExternalFileController().getReportsDirectory(), getFileName());
            FileOutputStream out = new FileOutputStream(file);
            try {
                document.writeTo(out);
            } finally {
                // The stream is closed even when writeTo fails.
                out.close();
            }
            return file;
        } catch (IOException e) {
            throw new ReportCreationException(e.getMessage(), e);
        } finally {
            // Closes the document on success and on failure.
            document.close();
        }
    }

    private void drawOnPage(View view, Canvas canvas) {
        float density = context.getResources().getDisplayMetrics().density;
        // Width is fixed at the page width in pixels for the current density, and height is left
        // unbounded so the view takes its full natural height.
        view.measure(View.MeasureSpec.makeMeasureSpec((int) (PAGE_WIDTH * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // With density 2 the width is 1190 px, so the width term is 0.5; a 2000 px tall view gives
        // 842 / 2000 = 0.421, and that smaller factor shrinks it to fit the page height. Because
        // the width term is always one over the density, the view is never drawn larger than one
        // dp per point.
        float scale = Math.min((float) PAGE_WIDTH / view.getMeasuredWidth(), (float) PAGE_HEIGHT / view.getMeasuredHeight());
        canvas.scale(scale, scale);
        view.draw(canvas);
    }

    /**
     * Template title and creation time, e.g. "Grip 05Mar18.143005.pdf".
     */
    private String getFileName() {
        String title = UiUtils.resolveStringResource(exercise.getExerciseTemplate().getTitle(), context);
        // The separator is replaced so a title such as "Left/Right" becomes "Left-Right" and does
        // not turn into a subdirectory.
        return String.format("%1$s %2$s.pdf", title, sdf.format(new Date())).replace(File.separatorChar, '-');
    }
}
