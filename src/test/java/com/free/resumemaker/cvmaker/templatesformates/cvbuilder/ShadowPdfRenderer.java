/*
 * The renderer shadow loads the whole PDF into a PDFBox document that it holds, and each page
 * shadow reaches that same document through the renderer's shadow. Pages are made by calling the
 * real Page constructor by reflection, so Robolectric routes it to ShadowPage's constructor, which
 * stores the index. Page size is the PDF media box in points, cut to whole numbers. Rendering
 * scales the page so that its width fills the bitmap's width, then copies the part where image and
 * bitmap overlap, starting at the top-left corner.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in, on the Robolectric host only, for android.graphics.pdf.PdfRenderer (and its Page), which cannot run
 * there: PDFBox opens the document and renders its pages into the Bitmap. Registered in robolectric.properties.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    /**
     * Robolectric injects the real PdfRenderer this shadow belongs to, and openPage passes it on
     * so that the page can extract this shadow.
     */
    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // Reads every byte from the descriptor's current position; a file PDFBox cannot parse
        // makes the constructor throw its IOException.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The index is not checked here, so an index outside the document fails only when the page
        // is first measured or rendered.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            document.close();
        } catch (IOException e) {
            // Wrapped because the public close() declares no checked exception.
            throw new UncheckedIOException(e);
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        /**
         * The owning renderer's shadow, through which the page reads the shared private document.
         */
        private ShadowPdfRenderer renderer;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer pdfRenderer, int index) {
            this.renderer = Shadow.extract(pdfRenderer);
            this.index = index;
        }

        private PDRectangle size() {
            // The media box is in points (1/72 inch); an A4 page of 595.28 x 841.89 gives 595 x
            // 841 after the int casts below.
            return renderer.document.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return (int) size().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) size().getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // For example, a bitmap 1190 pixels wide and a 595-point page give a scale of 2.0, and
            // the same scale applies to the height.
            float scale = (float) destination.getWidth() / size().getWidth();
            BufferedImage image;
            try {
                image = new PDFRenderer(renderer.document).renderImage(index, scale);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // If the rendered image is 1190x1684 and the bitmap is 1190x1500, only the top 1500
            // rows are copied; pixels outside the copied area keep their old values.
            int width = Math.min(image.getWidth(), destination.getWidth());
            int height = Math.min(image.getHeight(), destination.getHeight());
            // getRGB gives ARGB ints row by row with a stride of width, which is the layout
            // setPixels expects, so no conversion is needed.
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        /**
         * Nothing is held per page; the document is closed only by the renderer's close.
         */
        @Implementation
        protected void close() {
        }
    }
}
