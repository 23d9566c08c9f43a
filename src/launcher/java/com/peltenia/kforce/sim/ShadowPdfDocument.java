/*
 * Replaces android.graphics.pdf.PdfDocument under Robolectric with a raster writer. startPage
 * opens a white bitmap whose canvas is scaled so that drawing in page points fills it, finishPage
 * files that bitmap with its page info, and writeTo hands every filed page to the nested
 * PdfWriter. Pages must go through startPage then finishPage, one at a time, and close only stops
 * later starts and writes. PdfWriter counts every byte it writes, so the cross-reference table at
 * the end can point at each object.
 */
package com.peltenia.kforce.sim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part for the platform's PDF writer (android.graphics.pdf.PdfDocument), whose natives
 * Robolectric lacks: each page is drawn on a bitmap (twice the page size in points) and written as
 * one JPEG image per page of a plain PDF file. Needs native graphics (@GraphicsMode(NATIVE)).
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Pixels per page point. A 595 x 842 point page becomes a 1190 x 1684 pixel bitmap.
     */
    private static final float RASTER_SCALE = 2f;

    /**
     * Parallel lists filled only by finishPage: index i in both describes the i-th finished page.
     */
    private final List<PdfDocument.PageInfo> pageInfos = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Non-null only between startPage and its matching finishPage; a second startPage in that span
     * throws.
     */
    private PdfDocument.Page currentPage;
    private Bitmap currentBitmap;
    /**
     * Set by close and never cleared, so the document cannot be reopened.
     */
    private boolean closed;

    /**
     * Stands in for the real constructor; all state lives in the fields above.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (closed) throw new IllegalStateException("document is closed!");
        if (currentPage != null) throw new IllegalStateException("Previous page not finished!");
        currentBitmap = Bitmap.createBitmap(Math.round(pageInfo.getPageWidth() * RASTER_SCALE),
                Math.round(pageInfo.getPageHeight() * RASTER_SCALE), Bitmap.Config.ARGB_8888);
        currentBitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(currentBitmap);
        // Scaling the canvas lets callers draw in page points while the extra pixels sharpen the
        // image.
        canvas.scale(RASTER_SCALE, RASTER_SCALE);
        // Page's constructor is not public, so it is called by reflection. The page wraps this
        // canvas, so whatever callers draw on it lands in currentBitmap.
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // Compared by identity: finishing a page twice, or a page this document did not start,
        // throws.
        if (page != currentPage) throw new IllegalStateException("invalid page");
        pageInfos.add(page.getInfo());
        bitmaps.add(currentBitmap);
        currentPage = null;
        currentBitmap = null;
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // Before close this may run several times, each time writing every finished page; a page
        // still open is left out.
        if (closed) throw new IllegalStateException("document is closed!");
        PdfWriter w = new PdfWriter(out);
        int n = bitmaps.size();
        // objects: 1 catalog, 2 pages, then per page: page, content, image
        w.object(1, "<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        // Page i is object 3 + 3i, with its content at 4 + 3i and its image at 5 + 3i. Two pages
        // give 3, 4, 5 and 6, 7, 8.
        for (int i = 0; i < n; i++) kids.append(3 + i * 3).append(" 0 R ");
        w.object(2, "<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        for (int i = 0; i < n; i++) {
            int pageObj = 3 + i * 3;
            PdfDocument.PageInfo info = pageInfos.get(i);
            Bitmap bitmap = bitmaps.get(i);
            w.object(pageObj, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " " + info.getPageHeight()
                    + "] /Resources << /XObject << /Im0 " + (pageObj + 2) + " 0 R >> >> /Contents " + (pageObj + 1) + " 0 R >>");
            // The cm operator stretches the unit-square image to the page size in points, so the
            // image covers the whole MediaBox.
            byte[] content = ("q " + info.getPageWidth() + " 0 0 " + info.getPageHeight() + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII);
            w.stream(pageObj + 1, "<< /Length " + content.length + " >>", content);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // JPEG has no alpha channel, which matches the DeviceRGB colour space and the
            // DCTDecode filter declared for the image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            byte[] image = jpeg.toByteArray();
            w.stream(pageObj + 2, "<< /Type /XObject /Subtype /Image /Width " + bitmap.getWidth() + " /Height " + bitmap.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + image.length + " >>", image);
        }
        // The highest object number is 2 + 3n; with two pages that is 8.
        w.finish(2 + n * 3);
    }

    private static class PdfWriter {
        private final OutputStream out;
        private final List<Long> offsets = new ArrayList<>();
        private long position;

        PdfWriter(OutputStream out) throws IOException {
            this.out = out;
            write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        }

        void object(int number, String body) throws IOException {
            mark(number);
            write((number + " 0 obj\n" + body + "\nendobj\n").getBytes(StandardCharsets.US_ASCII));
        }

        void stream(int number, String dictionary, byte[] data) throws IOException {
            mark(number);
            write((number + " 0 obj\n" + dictionary + "\nstream\n").getBytes(StandardCharsets.US_ASCII));
            write(data);
            write("\nendstream\nendobj\n".getBytes(StandardCharsets.US_ASCII));
        }

        void finish(int count) throws IOException {
            long xref = position;
            StringBuilder sb = new StringBuilder("xref\n0 " + (count + 1) + "\n0000000000 65535 f \n");
            for (int i = 1; i <= count; i++) sb.append(String.format("%010d 00000 n \n", offsets.get(i - 1)));
            sb.append("trailer\n<< /Size ").append(count + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            write(sb.toString().getBytes(StandardCharsets.US_ASCII));
            // Only flushed; the caller keeps ownership of the stream and closes it.
            out.flush();
        }

        private void mark(int number) {
            while (offsets.size() < number) offsets.add(0L);
            // Entry number - 1 holds the byte offset of object number. Gaps are filled with 0, so
            // objects may be written in any order.
            offsets.set(number - 1, position);
        }

        private void write(byte[] data) throws IOException {
            out.write(data);
            position += data.length;
        }
    }
}
