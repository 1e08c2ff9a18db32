/*
 * Shows a resume PDF in an image view and lets the user save, share or edit it, or move to other
 * screens from a side drawer. onCreate sets up the drawer and then calls showPdf. showPdf opens a
 * PdfRenderer over the file in pdfFolder and draws one page as a bitmap. The renderer, its file
 * descriptor and the open page are kept in fields until onDestroy releases them in page, renderer,
 * descriptor order. Button clicks go through onClick, which copies the file to outputFolder,
 * shares it through a FileProvider URI or starts another activity.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Date;

public class PreviewResume extends AppCompatActivity implements View.OnClickListener{

    private DrawerLayout drawer;

    private ImageView imageViewPdf;

    /**
     * The renderer state is opened by openRenderer and showPage and released together in
     * closeRenderer. pageIndex is never assigned, so it stays 0 and the first page is the one
     * shown.
     */
    private ParcelFileDescriptor parcelFileDescriptor;
    private PdfRenderer pdfRenderer;
    private PdfRenderer.Page currentPage;
    private int pageIndex;

    /**
     * pdfFolder holds the PDF that is displayed and shared. The leading dot in its name hides it
     * by convention, and outputFolder receives a copy each time the user saves.
     */
    File pdfFolder = new File(Environment.getExternalStorageDirectory(), ".resumePdf");
    File outputFolder = new File(Environment.getExternalStorageDirectory(), "Resume Maker");
    private String FILENAME = "test_file.pdf";

    /**
     * Mirrors of the page shown and the page count, refreshed by updateUi after each render.
     */
    int index=0, pageCount=0;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_resume);

        imageViewPdf = (ImageView)findViewById(R.id.IVPdfView);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        Toolbar A_toolbar = findViewById(R.id.toolbar_top);
        ImageButton topNavigationBar = A_toolbar.findViewById(R.id.openSideNavPreviewScreen);
        topNavigationBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
            }
        });

        // Runs last, so imageViewPdf has already been looked up when showPage draws into it.
        showPdf();

        }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showPdf() {
        try {
            // On failure the exception text is shown and the method returns before showPage, which
            // would otherwise call into a renderer that was never created.
            openRenderer(this);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        showPage(pageIndex);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void openRenderer(Context context) throws IOException {
        // Throws FileNotFoundException, an IOException, when the PDF has not been written to
        // pdfFolder yet; showPdf catches it.
        parcelFileDescriptor = ParcelFileDescriptor.open(new File(pdfFolder, FILENAME), ParcelFileDescriptor.MODE_READ_ONLY);
        if (parcelFileDescriptor != null) {
            pdfRenderer = new PdfRenderer(parcelFileDescriptor);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void closeRenderer() throws IOException {
        // The page must be closed before its renderer, and the renderer before the descriptor it
        // reads from.
        if (null != currentPage) {
            currentPage.close();
        }
        pdfRenderer.close();
        parcelFileDescriptor.close();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pdfRenderer is null when opening failed in showPdf, and then there is nothing to close.
        if (pdfRenderer != null) {
            try {
                closeRenderer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showPage(int index) {
        // Indexes past the end are ignored and the image stays as it was; for example, with a
        // one-page file, index 1 returns here.
        if (pdfRenderer.getPageCount() <= index) {
            return;
        }
        // PdfRenderer allows only one open page at a time, so the previous page is closed before
        // openPage.
        if (null != currentPage) {
            currentPage.close();
        }
        currentPage = pdfRenderer.openPage(index);
        // The bitmap takes the page size in points. An A4 page of 595 by 842 points gives a
        // 595×842 ARGB_8888 bitmap of 595*842*4 = 2,003,960 bytes.
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
        // A null clip and a null transform render the whole page scaled to fill the bitmap.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        imageViewPdf.setImageBitmap(bitmap);
        updateUi();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void updateUi() {
        index = currentPage.getIndex();
        pageCount = pdfRenderer.getPageCount();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getPageCount() {
        return pdfRenderer.getPageCount();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSaveDocument) {
            // The source path is pdfFolder plus FILENAME. An interstitial ad is shown through
            // Splash only when saveFile reports success.
            if (saveFile(pdfFolder.getAbsolutePath()+"/"+FILENAME, outputFolder.getAbsolutePath())) {
                Splash.showInterstitalAdmob(this);
            } else {
                Toast.makeText(this, "Resume could not be saved", Toast.LENGTH_SHORT).show();
            }
        }
        else if (v.getId() == R.id.btnEditDocument) {
            openEdit();
        }
        else if (v.getId() == R.id.btnShareDocument) {
            shareFile(pdfFolder.getAbsolutePath()+"/"+FILENAME);
        }
        else if (v.getId() == R.id.drawerButtonMainMenu || v.getId() == R.id.drawerButtonMainMenu1) {
            startActivity(new Intent(this, MainMenu.class));
            overridePendingTransition(0, 0);
        }
        else if (v.getId() == R.id.drawerButtonMyProfile || v.getId() == R.id.drawerButtonMyProfile1) {
            startActivity(new Intent(this, Home.class));
            overridePendingTransition(0, 0);
        }
        else if (v.getId() == R.id.drawerButtonTemplates || v.getId() == R.id.drawerButtonTemplates1) {
            startActivity(new Intent(this, SelectResumeTemplate.class));
            overridePendingTransition(0, 0);
        }
        else if (v.getId() == R.id.drawerButtonPrivacyPolicy|| v.getId() == R.id.drawerButtonPrivacyPolicy1) {
            startActivity(new Intent(this, PrivacyPolicy.class));
            overridePendingTransition(0, 0);
        }
        else if (v.getId() == R.id.drawerButtonRateUs|| v.getId() == R.id.drawerButtonRateUs1) {
            Methods.rateUs(this);
        }
        else if (v.getId() == R.id.drawerButtonShare|| v.getId() == R.id.drawerButtonShare1) {
            Methods.shareApp(this);
        }
        else if (v.getId() == R.id.drawerButtonMoreApps|| v.getId() == R.id.drawerButtonMoreApps1) {
            Methods.moreApps(this);
        }

        // Runs after every click, so the drawer is closed whenever the user comes back to this
        // screen.
        if(drawer.isDrawerOpen(Gravity.START)){
            drawer.closeDrawer(Gravity.START);
        }
    }
    public boolean saveFile(String from, String to) {
        try {
            File sdCard = Environment.getExternalStorageDirectory();
            File dir;
            File src, dst;
            if (sdCard.canWrite()) {
                // The path is split at its last slash; for example, ".../.resumePdf/test_file.pdf"
                // gives the directory ".../.resumePdf" and the name "test_file.pdf".
                String sourceDirectory = from.toString().substring(0, from.toString().lastIndexOf("/"));
                String sourcefile = from.toString().substring(from.toString().lastIndexOf("/") + 1, from.length());
                src = new File(sourceDirectory, sourcefile);
                dir = new File(to);
                // The name embeds the Date.toString() text, which changes every second, so saves
                // made in different seconds create separate files.
                dst = new File(to,"resume_maker"+new Date()+".pdf");
                if (!dir.exists()) {
                    // mkdir creates only the last level; its parent is the external storage root.
                    dir.mkdir();
                }
                if(!dst.exists()){
                    dst.createNewFile();
                }
                if (src.exists()) {
                    // try-with-resources closes both channels even if the transfer throws.
                    // transferFrom writes all src_channel.size() bytes starting at position 0 of
                    // the destination.
                    try (FileChannel src_channel = new FileInputStream(src).getChannel();
                         FileChannel dst_channel = new FileOutputStream(dst).getChannel()) {
                        dst_channel.transferFrom(src_channel, 0, src_channel.size());
                    }
                }
                // Reached whenever storage is writable; the copy above runs only when the source
                // file exists.
                Toast.makeText(this, "Resume saved ... \n Storage -> Resume Maker", Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    public void openEdit(){
        // Home is started on top, so this preview stays on the back stack.
        Intent editIntent = new Intent(this, Home.class);
        startActivity(editIntent);
    }
    public void shareFile(String path){
        // Receivers get a content URI, not a raw path. The authority must match a FileProvider
        // declared by the app under its package name plus ".share".
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".share", new File(path));
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("application/pdf");
        i.putExtra(Intent.EXTRA_STREAM, uri);
        i.putExtra(Intent.EXTRA_SUBJECT, "Resume");
        Intent chooser = Intent.createChooser(i, "Share File");
        this.startActivity(chooser);
    }
}
