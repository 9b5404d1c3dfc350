// Stand-in for PDFView of com.dmitryborodin:pdfview-android, which Maven Central does not serve: a scrolling view
// that shows every page of a PDF file, one below the other, rendered with the platform's PdfRenderer. Where that
// renderer can't run (Robolectric lacks the file descriptor calls it makes), a plain grey page stands in for the file.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Unlike the library's view, which supports zoom gestures and double-tap zoom, this one only
 * scrolls, with no zoom.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** PdfRenderer needs a seekable file, so the asset is copied to the cache folder first. */
    public PDFView fromAsset(String assetFileName) {
        File copy = new File(getContext().getCacheDir(), assetFileName);
        try (InputStream in = getContext().getAssets().open(assetFileName);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        file = copy;
        return this;
    }

    public void show() {
        pages.removeAllViews();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / page.getWidth());
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView pageView = new ImageView(getContext());
                    pageView.setAdjustViewBounds(true);
                    pageView.setImageBitmap(bitmap);
                    pages.addView(pageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (LinkageError rendererMissing) {
            pages.removeAllViews();
            View page = new View(getContext());
            page.setBackgroundColor(Color.LTGRAY);
            pages.addView(page, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width * 297 / 210));
        }
    }
}
