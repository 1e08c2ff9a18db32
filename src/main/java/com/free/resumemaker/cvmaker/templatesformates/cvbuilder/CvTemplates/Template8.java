/*
 * Builds a one-page-style A4 résumé PDF from the current user's stored profile data and then opens
 * a preview screen. The constructor loads every section (contact details, summary, skills,
 * languages, education, work experience, hobbies, awards) from the repositories, then calls
 * createPdf. createPdf opens an iText document on a fixed file path, registers a page event that
 * paints a full-page background, and adds the single table that addContent builds. addContent lays
 * out a header row (round profile picture and contact grid) above two columns: profile, languages,
 * skills and hobbies on the left; education, experience and awards on the right. The PdfWriter
 * field must be set before addContent runs, because the circular picture is drawn on a template
 * taken from the writer's direct content.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.PreviewResume;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Award;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.AwardRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.HobbyRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.LanguageRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProfilePictureRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SkillRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SummaryRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.UserInformationRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.WorkExperienceRepository;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Renders one fixed résumé layout; all the work, including writing the file and starting the
 * preview activity, happens as a side effect of construction.
 */
public class Template8 {

    /**
     * Used for repositories, resources, the content resolver, toasts and starting the preview
     * activity.
     */
    private Context mContext;

    /**
     * Section data loaded once in the constructor; addContent only reads these, except that the
     * education, experience and award lists are sorted in place there.
     */
    private UserInformation userInformation;
    private Summary summary;
    private List<Skill> skillList;
    private List<Language> languageList;
    private List<EducationInfo> educationInfoList;
    private List<WorkExperience> workExperienceList;
    private List<Hobby> hobbyList;
    private List<Award> awardList;

    /**
     * Kept as fields because addContent reads the profile picture record from the picture
     * repository while building the header.
     */
    private UserInformationRepository userInformationRepository;
    private ProfilePictureRepository profilePictureRepository;

    /**
     * Assigned in createPdf before addContent is called; addContent needs it to create the
     * PdfTemplate used to clip the profile picture.
     */
    private PdfWriter pdfWriter;

    private Document document;

    /**
     * Hidden folder (leading dot) directly under external storage; createPdf creates it with mkdir
     * when missing, which makes only this one level.
     */
    private File pdfFolder = new File(Environment.getExternalStorageDirectory(), ".resumePdf");

    /**
     * Scratch objects reused across sections; each use assigns a fresh instance before configuring
     * it, so no state carries from one section to the next.
     */
    private Paragraph paragraph;
    private PdfPCell cell;

    /**
     * Construction loads all data and immediately writes the PDF and launches the preview, so
     * callers get a finished file rather than an object to configure.
     */
    public Template8(Context mContext) {

        this.mContext = mContext;
        this.profilePictureRepository = new ProfilePictureRepository(mContext);
        this.userInformationRepository = new UserInformationRepository(mContext);

        // Each repository call reads data for the current user; lists may come back null or empty,
        // and addContent checks both before drawing a section.
        this.userInformation = userInformationRepository.getUserInformationByUserId();
        this.summary = new SummaryRepository(mContext).getSummaryByUserId();
        this.skillList = new SkillRepository(mContext).getAllSkillsByUserId();
        this.languageList = new LanguageRepository(mContext).getAllLanguagesByUserId();
        this.educationInfoList = new EducationInfoRepository(mContext).getAllEducationInfoByUserId();
        this.workExperienceList = new WorkExperienceRepository(mContext).getAllWorkExperiencesByUserId();
        this.hobbyList = new HobbyRepository(mContext).getAllHobbysByUserId();
        this.awardList = new AwardRepository(mContext).getAllAwardsByUserId();

        // Replacing a missing record with an all-empty instance lets addContent call isEmpty on
        // its fields and simply skip the contact rows and name.
        if (this.userInformation == null) {
            this.userInformation = new UserInformation("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }

        // Runs last so every data field above is populated before layout begins.
        createPdf();
    }

    /**
     * Writes the PDF to the fixed file and, only if every step succeeds, opens PreviewResume; any
     * exception is printed, shown as a short toast with the exception text, and the preview is not
     * started.
     */
    private void createPdf() {
        OutputStream output = null;
        try {

            // A4 page with margins of 10 on the left, right and bottom and 0 at the top, so the
            // header row starts at the very top edge of the page.
            document = new Document(PageSize.A4, 10, 10, 0, 10);

            // The folder must exist before the file can be created inside it.
            if (!pdfFolder.exists()) {
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }

            // Always the same file name, so each run overwrites the previous résumé; the preview
            // screen is started without a path, so it is expected to read this location.
            File myFile = new File(pdfFolder + "/test_file.pdf");

            // Deleting first guarantees the new PDF is not appended to or mixed with old bytes;
            // createNewFile then makes an empty file.
            if (myFile.exists())
                myFile.delete();

            if (!myFile.exists())
                myFile.createNewFile();

            // The writer must be bound to the document before open; iText only produces output
            // through a writer obtained from getInstance.
            output = new FileOutputStream(myFile);
            pdfWriter = PdfWriter.getInstance(document, output);

            // Draws the background image on every page
            pdfWriter.setPageEvent(new BgImageEventHelper());
            // Opening happens after the page event is registered, so the background helper fires
            // for each page, including the first.
            document.open();

            // Add Whole Data Table Here
            PdfPTable mainTable = addContent();
            document.add(mainTable);

            // Close the Document
            document.close();

            // Reached only after close succeeds, so the preview never shows a half-written file.
            mContext.startActivity(new Intent(mContext, PreviewResume.class));

        } catch (Exception e) {
            // Any failure (I/O, iText, bad date text, non-numeric level) ends here; the stream is
            // closed only on this path, after the exception.
            e.printStackTrace();
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
            try {
                if (output != null) output.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
    }

    /**
     * Builds the whole résumé as one two-column table; IOException from image handling is rethrown
     * as DocumentException, while other runtime exceptions pass straight to createPdf.
     */
    public PdfPTable addContent() throws DocumentException {
        // Row one holds the header spanning both columns; row two holds the left and right section
        // tables as plain default cells.
        PdfPTable mainTable = new PdfPTable(2);

        try {

            // Relative widths 3:4 give the left column 3/7 and the right column 4/7 of the page
            // width.
            mainTable.setWidths(new int[]{3, 4});
            mainTable.setWidthPercentage(100);
            mainTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // Header table: 4:7 split between the round picture cell and the contact grid cell.
            PdfPTable hederTable = new PdfPTable(2);
            hederTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            hederTable.setWidths(new int[]{4, 7});
            hederTable.setWidthPercentage(100);

            // Fixed height keeps the header the same size whether or not a picture exists.
            PdfPCell cellProfileImg = new PdfPCell();
            cellProfileImg.setFixedHeight(130);

            Bitmap bm = null;
            Uri uri = null;
            // When a profile picture record exists, its offline path is turned into a content URI
            // through FileProvider with the package name plus ".share" as authority, so the bitmap
            // can be read through the content resolver.
            if (profilePictureRepository.getProfilePicture() != null) {
                File file = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".share", file);
            }

            // Without a stored picture the bundled default drawable is used, so bm is always
            // decoded from one of the two sources.
            if (uri != null) {
                bm = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
            } else {
                bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_temp1);
            }

            // The bitmap is re-encoded as PNG bytes because iText's Image.getInstance accepts
            // encoded image data, not Android Bitmap objects; the quality value 100 has no effect
            // for PNG, which is lossless.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image img = Image.getInstance(stream.toByteArray());
            // Forcing 80 by 80 ignores the source aspect ratio, so non-square photos are stretched
            // to a square before clipping.
            img.scaleAbsoluteWidth(80f);
            img.scaleAbsoluteHeight(80f);

            // Clip the profile picture to a circle
            float radius = img.getScaledHeight();
            // Both sides of the template use the scaled height, so the ellipse drawn inside it is
            // a circle of diameter 80.
            float radius2 = img.getScaledHeight();
            // The template comes from the writer's direct content, which is why pdfWriter must
            // already be assigned when addContent runs.
            PdfTemplate template = pdfWriter.getDirectContent().createTemplate(radius, radius2);
            template.ellipse(0, 0, radius, radius2);
            template.clip();
            template.newPath();
            // The clip path is applied and then cleared with newPath so the ellipse is not
            // stroked; the matrix (80, 0, 0, 80, 0, 0) scales the image to fill the 80 by 80
            // template, and only the part inside the circle shows.
            template.addImage(img, radius, 0, 0, radius2, 0, 0);

            // Wrapping the template in an Image lets it be placed in a table cell like an ordinary
            // picture.
            cellProfileImg.addElement(Image.getInstance(template));
            // Padding of 60 left and 45 right with 46 top positions the 80-point circle within the
            // header's left cell.
            cellProfileImg.setPaddingTop(46f);
            cellProfileImg.setPaddingRight(45f);
            cellProfileImg.setPaddingBottom(0f);
            cellProfileImg.setPaddingLeft(60f);
            cellProfileImg.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellProfileImg.setBorder(Rectangle.NO_BORDER);
            hederTable.addCell(cellProfileImg);

            // contact table
            PdfPTable contactTable = new PdfPTable(4);
            // Four columns hold two icon/text pairs per row; for example mobile and email share
            // the first row, address and website the second.
            contactTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // Relative widths 1:4:1:4 give each icon 1/10 and each text 4/10 of the grid width.
            contactTable.setWidths(new int[]{1, 4, 1, 4});
            contactTable.setSpacingBefore(1);

            // Each contact item is added only when non-empty, always as an icon cell followed by a
            // text cell, so pairs stay aligned in the four columns.
            if (!userInformation.getMobile_number().isEmpty()) {
                cell = new PdfPCell();
                cell.addElement(getImage(R.drawable.phone, 15, 15));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingTop(6f);
                contactTable.addCell(cell);

                cell = new PdfPCell();
                cell.setVerticalAlignment(Element.ALIGN_TOP);
                cell.addElement(new Paragraph(userInformation.getMobile_number(), gFunctions.normalFont));
                cell.setBorder(Rectangle.NO_BORDER);
                contactTable.addCell(cell);
            }

            // Icon top padding differs per item (6 for phone, 12 for the others) to line the small
            // icon up with the first text line.
            if (!userInformation.getEmail().isEmpty()) {
                cell = new PdfPCell();
                cell.addElement(getImage(R.drawable.email_temp8, 15, 15));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingTop(12f);
                contactTable.addCell(cell);

                cell = new PdfPCell();
                cell.setVerticalAlignment(Element.ALIGN_TOP);
                cell.addElement(new Paragraph(userInformation.getEmail(), gFunctions.normalFont));
                cell.setBorder(Rectangle.NO_BORDER);
                contactTable.addCell(cell);
            }

            if (!userInformation.getAddress().isEmpty()) {
                cell = new PdfPCell();
                cell.addElement(getImage(R.drawable.address_temp8, 15, 15));
                cell.setPaddingTop(12f);
                cell.setBorder(Rectangle.NO_BORDER);
                contactTable.addCell(cell);

                cell = new PdfPCell();
                cell.setPaddingTop(4f);
                cell.setVerticalAlignment(Element.ALIGN_TOP);
                cell.addElement(new Paragraph(userInformation.getAddress(), gFunctions.normalFont));
                cell.setBorder(Rectangle.NO_BORDER);
                contactTable.addCell(cell);
            }

            if (!userInformation.getWebsite_portfolio().isEmpty()) {
                cell = new PdfPCell();
                cell.addElement(getImage(R.drawable.website_temp8, 15, 15));
                cell.setPaddingTop(12f);
                cell.setBorder(Rectangle.NO_BORDER);
                contactTable.addCell(cell);

                cell = new PdfPCell();
                cell.setVerticalAlignment(Element.ALIGN_TOP);
                cell.addElement(new Paragraph(userInformation.getWebsite_portfolio(), gFunctions.normalFont));
                cell.setBorder(Rectangle.NO_BORDER);
                contactTable.addCell(cell);
            }

            // Fills the last row with empty cells when an odd number of contact items was added,
            // for example three items leave two blank cells; without it iText would drop the
            // incomplete row.
            contactTable.completeRow();

            // Top padding 55 pushes the contact grid down inside the fixed 165-point cell so it
            // sits beside the circular picture.
            cell = new PdfPCell();
            cell.setPaddingTop(55f);
            cell.setFixedHeight(165);
            cell.addElement(contactTable);
            cell.setBorder(PdfPCell.NO_BORDER);
            hederTable.addCell(cell);

            // The finished header table is wrapped in a cell spanning both main columns so it
            // forms the full-width first row.
            cell = new PdfPCell();
            cell.setColspan(2);
            cell.addElement(hederTable);
            cell.setBorder(PdfPCell.NO_BORDER);
            hederTable.completeRow();

            // After this the main table's first row is complete, so the left and right tables
            // added later land in the second row.
            mainTable.addCell(cell);


            // Main Table Left Section Start Here
            PdfPTable tableLeft = new PdfPTable(1);
            // Single-column stack; each section below is added as one row only when it has data.
            tableLeft.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            PdfPCell cellName = new PdfPCell();

            // Default used when no full name is printed; it selects the larger profession padding
            // below.
            int lengthName = 15;

            if (userInformation != null) {
                // The name is shown only when both first and last names are non-empty; otherwise
                // an empty paragraph keeps the row present.
                if (!userInformation.getFirst_name().isEmpty() && !userInformation.getLast_name().isEmpty()) {
                    Paragraph fullName = new Paragraph(userInformation.getFirst_name().toUpperCase() + " " + userInformation.getLast_name().toUpperCase(), gFunctions.Heading2Helvetica);
                    fullName.setAlignment(Element.ALIGN_CENTER);
                    // Length of the paragraph's string form, used only to choose profession
                    // spacing below.
                    lengthName = fullName.toString().length();
                    cellName.addElement(fullName);
                } else {
                    cellName.addElement(new Paragraph(""));
                }
            } else {
                cellName.addElement(new Paragraph(""));
            }
            cellName.setBorder(Rectangle.NO_BORDER);
            cellName.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellName.setPaddingTop(10f);
            cellName.setPaddingLeft(5f);
            cellName.setPaddingRight(25f);
            tableLeft.addCell(cellName);

            PdfPCell cellProfession = new PdfPCell();
            // Profession text is added even when empty, so this row always exists.
            Paragraph txt = new Paragraph(userInformation.getProfession(), gFunctions.redFont12);
            txt.setAlignment(Element.ALIGN_CENTER);
            cellProfession.addElement(txt);
            // Shorter names (length under 25, including the default 15) get 35 points of top
            // padding, longer ones 15, keeping the profession line at a similar height under a
            // name that may wrap.
            if (lengthName < 25) {
                cellProfession.setPaddingTop(35f);
            } else {
                cellProfession.setPaddingTop(15f);
            }
            cellProfession.setPaddingLeft(-20f);
            cellProfession.setPaddingBottom(5f);
            cellProfession.setBorder(Rectangle.NO_BORDER);
            cellProfession.setHorizontalAlignment(Element.ALIGN_CENTER);
            tableLeft.addCell(cellProfession);

            //Profile Start here
            PdfPTable left_tableProfile = new PdfPTable(2);
            left_tableProfile.setWidths(new int[]{1, 5});
            left_tableProfile.setWidthPercentage(100);
            left_tableProfile.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // The profile section appears only when the summary exists and its about-me text is
            // non-null and non-empty.
            if (summary != null) {
                if (summary.getAbout_me() != null) {
                    if (!summary.getAbout_me().isEmpty()) {

                        // Heading image scaled to fit 230 by 50 and spanning both columns; its
                        // text is drawn separately by the cell event.
                        PdfPCell cellProfileHeading = new PdfPCell(getImage(R.drawable.profile_temp8, 230, 50));
                        // Draws the label centred 100 points right of the cell's left edge and 16
                        // points below its top, over the heading image.
                        cellProfileHeading.setCellEvent(new WatermarkedCell("PROFILE", 100, -16, gFunctions.Heading2HelveticaWhite));
                        cellProfileHeading.setColspan(2);
                        cellProfileHeading.setPaddingLeft(0f);
                        cellProfileHeading.setBorder(Rectangle.NO_BORDER);
                        left_tableProfile.addCell(cellProfileHeading);

                        // Decorative vertical line in the narrow first column (1:5 split) beside
                        // the about-me text.
                        PdfPCell cellProfileLine = new PdfPCell();
                        cellProfileLine.addElement(getImage(R.drawable.profile_line_temp8, 10, 70));
                        cellProfileLine.setPaddingLeft(21f);
                        cellProfileLine.setPaddingTop(-5f);
                        cellProfileLine.setBorder(Rectangle.NO_BORDER);
                        left_tableProfile.addCell(cellProfileLine);

                        // Negative top padding pulls the text up toward the heading to close the
                        // gap left by the heading image.
                        PdfPCell cellProfile = new PdfPCell();
                        paragraph = new Paragraph(summary.getAbout_me(), gFunctions.normalFont);
                        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
                        cellProfile.setPaddingTop(-10f);
                        cellProfile.setPaddingLeft(5f);
                        cellProfile.addElement(paragraph);
                        cellProfile.setBorder(Rectangle.NO_BORDER);
                        left_tableProfile.addCell(cellProfile);

                        // This local shadows the cell field inside this block only.
                        PdfPCell cell = new PdfPCell();
                        // The profile block is held at a fixed height of 130 points regardless of
                        // the length of the about-me text.
                        cell.setFixedHeight(130);
                        cell.addElement(left_tableProfile);
                        cell.setBorder(PdfPCell.NO_BORDER);
                        tableLeft.addCell(cell);
                    }
                }
            }

            //Languages Start here
            PdfPTable left_tableLanguages = new PdfPTable(3);
            // Three columns: line image, language name and level bar in widths 1:2:3.
            left_tableLanguages.setWidths(new int[]{1, 2, 3});
            left_tableLanguages.setWidthPercentage(100);
            left_tableLanguages.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // Skipped entirely for a null or empty list, so no heading appears without entries.
            if (languageList != null && languageList.size() > 0) {

                PdfPCell cellLanguagesHeading = new PdfPCell(getImage(R.drawable.lang_temp8, 230, 50));
                cellLanguagesHeading.setCellEvent(new WatermarkedCell("LANGUAGES", 106, -16, gFunctions.Heading2HelveticaWhite));
                cellLanguagesHeading.setColspan(3);
                cellLanguagesHeading.setPaddingLeft(0f);
                cellLanguagesHeading.setBorder(Rectangle.NO_BORDER);
                left_tableLanguages.addCell(cellLanguagesHeading);

                // The line image grows 20 points per shown row (40, 60, 80) and its rowspan
                // matches the row count, capped at 3 to agree with the loop limit below.
                PdfPCell cellLine = new PdfPCell();
                // Example: five languages choose the 80-point line with rowspan 3, and the loop
                // stops after three rows.
                if (languageList.size() >= 3) {
                    cellLine.addElement(getImage(R.drawable.lang_line_temp8, 10, 80));
                    cellLine.setRowspan(3);
                } else if (languageList.size() == 2) {
                    cellLine.addElement(getImage(R.drawable.lang_line_temp8, 10, 60));
                    cellLine.setRowspan(2);
                } else if (languageList.size() == 1) {
                    cellLine.addElement(getImage(R.drawable.lang_line_temp8, 10, 40));
                    cellLine.setRowspan(1);
                }

                cellLine.setPaddingLeft(21f);
                cellLine.setPaddingTop(-5f);
                cellLine.setBorder(Rectangle.NO_BORDER);
                left_tableLanguages.addCell(cellLine);

                // Each iteration adds a name cell and a level cell, filling columns two and three
                // beside the spanning line cell.
                int count = 1;
                for (Language language : languageList) {

                    PdfPCell cellLanguageName = new PdfPCell();
                    cellLanguageName.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cellLanguageName.addElement(new Paragraph(language.getLanguage_name(), gFunctions.normalFont));
                    cellLanguageName.setBorder(Rectangle.NO_BORDER);
                    left_tableLanguages.addCell(cellLanguageName);

                    PdfPCell cellLanguageLevel = new PdfPCell();
                    // Levels 1 to 5 map to bars showing 20 to 100 percent; any other value adds no
                    // image and leaves the level cell empty, and a non-numeric value throws out to
                    // createPdf.
                    if (Integer.valueOf(language.getLanguage_proficiency()) == 1) {
                        cellLanguageLevel.addElement(getImage(R.drawable.yel_prog20_temp1, 100, 15));
                    } else if (Integer.valueOf(language.getLanguage_proficiency()) == 2) {
                        cellLanguageLevel.addElement(getImage(R.drawable.yel_prog40_temp1, 100, 15));
                    } else if (Integer.valueOf(language.getLanguage_proficiency()) == 3) {
                        cellLanguageLevel.addElement(getImage(R.drawable.yel_prog60_temp1, 100, 15));
                    } else if (Integer.valueOf(language.getLanguage_proficiency()) == 4) {
                        cellLanguageLevel.addElement(getImage(R.drawable.yel_prog80_temp1, 100, 15));
                    } else if (Integer.valueOf(language.getLanguage_proficiency()) == 5) {
                        cellLanguageLevel.addElement(getImage(R.drawable.yel_prog100_temp1, 100, 15));
                    }

                    cellLanguageLevel.setPaddingTop(13F);
                    cellLanguageLevel.setBorder(Rectangle.NO_BORDER);
                    left_tableLanguages.addCell(cellLanguageLevel);

                    // The check comes after the row is added, so exactly the first three languages
                    // are shown; count goes 1, 2, 3 then breaks.
                    if (count == 3)
                        break;
                    count++;
                }

                // The whole languages table becomes one row of the left column.
                PdfPCell cellLanguages = new PdfPCell();
                cellLanguages.setColspan(2);
                cellLanguages.addElement(left_tableLanguages);
                cellLanguages.setBorder(Rectangle.NO_BORDER);
                tableLeft.addCell(cellLanguages);
            }

            //Skill Start here
            PdfPTable left_tableSkills = new PdfPTable(3);
            // Same 1:2:3 layout as languages: line, skill name and level bar.
            left_tableSkills.setWidths(new int[]{1, 2, 3});
            left_tableSkills.setWidthPercentage(100);
            left_tableSkills.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            if (skillList != null && skillList.size() > 0) {

                PdfPCell cellSkillsHeading = new PdfPCell(getImage(R.drawable.skills_temp8, 230, 50));
                cellSkillsHeading.setCellEvent(new WatermarkedCell("SKILLS", 100, -16, gFunctions.Heading2HelveticaWhite));
                cellSkillsHeading.setColspan(3);
                cellSkillsHeading.setPaddingLeft(0f);
                cellSkillsHeading.setBorder(Rectangle.NO_BORDER);
                left_tableSkills.addCell(cellSkillsHeading);

                PdfPCell cellLine = new PdfPCell();
                // Line heights 40, 60, 80 or 100 for one to four skills, with rowspan equal to the
                // rows that will be shown; four is the cap.
                if (skillList.size() >= 4) {
                    cellLine.addElement(getImage(R.drawable.skills_line_temp8, 10, 100));
                    cellLine.setRowspan(4);
                } else if (skillList.size() == 3) {
                    cellLine.addElement(getImage(R.drawable.skills_line_temp8, 10, 80));
                    cellLine.setRowspan(3);
                } else if (skillList.size() == 2) {
                    cellLine.addElement(getImage(R.drawable.skills_line_temp8, 10, 60));
                    cellLine.setRowspan(2);
                } else if (skillList.size() == 1) {
                    cellLine.addElement(getImage(R.drawable.skills_line_temp8, 10, 40));
                    cellLine.setRowspan(1);
                }

                cellLine.setPaddingLeft(21f);
                cellLine.setPaddingTop(-5f);
                cellLine.setBorder(Rectangle.NO_BORDER);
                left_tableSkills.addCell(cellLine);

                // The counter caps skills at four rows: it reaches 4 after the fourth row is added
                // and breaks.
                int cont = 1;
                for (Skill skill : skillList) {

                    PdfPCell cellSkillName = new PdfPCell();
                    cellSkillName.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cellSkillName.addElement(new Paragraph(skill.getSkillName(), gFunctions.normalFont));
                    cellSkillName.setBorder(Rectangle.NO_BORDER);
                    left_tableSkills.addCell(cellSkillName);

                    PdfPCell cellSkillLv = new PdfPCell();
                    // Levels 1 to 5 map to the orange 20 to 100 percent bars; other values leave
                    // the cell empty.
                    if (Integer.valueOf(skill.getSkillScale()) == 1) {
                        cellSkillLv.addElement(getImage(R.drawable.org_prog20_temp1, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 2) {
                        cellSkillLv.addElement(getImage(R.drawable.org_prog40_temp1, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 3) {
                        cellSkillLv.addElement(getImage(R.drawable.org_prog60_temp1, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 4) {
                        cellSkillLv.addElement(getImage(R.drawable.org_prog80_temp1, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 5) {
                        cellSkillLv.addElement(getImage(R.drawable.org_prog100_temp1, 100, 15));
                    }

                    cellSkillLv.setPaddingTop(13F);
                    cellSkillLv.setBorder(Rectangle.NO_BORDER);
                    left_tableSkills.addCell(cellSkillLv);

                    if (cont == 4)
                        break;
                    cont++;
                }

                PdfPCell cellSkills = new PdfPCell();
                cellSkills.setColspan(2);
                cellSkills.addElement(left_tableSkills);
                cellSkills.setBorder(Rectangle.NO_BORDER);
                tableLeft.addCell(cellSkills);
            }

            //Hobbies Start here
            PdfPTable left_tableHobbies = new PdfPTable(3);
            // Three columns: line image, then a cell spanning the other two that holds the hobby
            // grid.
            left_tableHobbies.setWidths(new int[]{1, 1, 4});
            left_tableHobbies.setWidthPercentage(100);
            left_tableHobbies.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            if (hobbyList != null && hobbyList.size() > 0) {

                PdfPCell cellHobbiesHeading = new PdfPCell(getImage(R.drawable.hobbies_temp8, 230, 50));
                cellHobbiesHeading.setCellEvent(new WatermarkedCell("HOBBIES", 95, -16, gFunctions.Heading2HelveticaWhite));
                cellHobbiesHeading.setColspan(3);
                cellHobbiesHeading.setPaddingLeft(0f);
                cellHobbiesHeading.setBorder(Rectangle.NO_BORDER);
                left_tableHobbies.addCell(cellHobbiesHeading);

                // The hobby line has one fixed height of 80 and no rowspan, since all hobbies sit
                // in a single nested table beside it.
                PdfPCell cellLine = new PdfPCell();
                cellLine.addElement(getImage(R.drawable.hobbies_line_temp8, 10, 80));
                cellLine.setPaddingLeft(21f);
                cellLine.setPaddingTop(-5f);
                cellLine.setBorder(Rectangle.NO_BORDER);
                left_tableHobbies.addCell(cellLine);

                // Four columns give two hobbies per row, each a bullet image followed by its name.
                PdfPTable tableHobbyList = new PdfPTable(4);
                tableHobbyList.setWidths(new int[]{1, 5, 1, 5});
                tableHobbyList.setWidthPercentage(100);
                tableHobbyList.getDefaultCell().setBorder(Rectangle.NO_BORDER);

                // Shows at most six hobbies, that is three rows of two; the counter breaks after
                // the sixth hobby is added.
                int con = 1;
                for (Hobby hobby : hobbyList) {

                    PdfPCell cellImg = new PdfPCell();
                    cellImg.addElement(getImage(R.drawable.heart_temp_4, 10, 10)); // Bullet image
                    cellImg.setBorder(Rectangle.NO_BORDER);
                    cellImg.setPaddingTop(10f);
                    tableHobbyList.addCell(cellImg);

                    PdfPCell cellHobbyName = new PdfPCell();
                    paragraph = new Paragraph(hobby.getHobbyName(), gFunctions.normalFont);
                    paragraph.setAlignment(Element.ALIGN_LEFT);
                    cellHobbyName.addElement(paragraph);
                    cellHobbyName.setBorder(Rectangle.NO_BORDER);
                    cellHobbyName.setPaddingLeft(5f);
                    cellHobbyName.setPaddingTop(0f);
                    tableHobbyList.addCell(cellHobbyName);

                    if (con == 6)
                        break;
                    con++;
                }

                // Pads an odd last row with empty cells so a fifth hobby, for example, is still
                // rendered.
                tableHobbyList.completeRow();

                // Spans columns two and three so the grid sits to the right of the line image.
                PdfPCell cellHobbies = new PdfPCell();
                cellHobbies.setColspan(2);
                cellHobbies.addElement(tableHobbyList);
                cellHobbies.setBorder(Rectangle.NO_BORDER);
                left_tableHobbies.addCell(cellHobbies);

                PdfPCell cellLeftHobby = new PdfPCell();
                cellLeftHobby.setColspan(2);
                cellLeftHobby.addElement(left_tableHobbies);
                cellLeftHobby.setBorder(Rectangle.NO_BORDER);
                tableLeft.addCell(cellLeftHobby);
            }

            // Ensures the left stack's last row is emitted before it is placed into the main
            // table.
            tableLeft.completeRow();
            // Left stack becomes the first cell of the main table's second row.
            mainTable.addCell(tableLeft);

            // Main Table Right Section Start Here
            PdfPTable tableRight = new PdfPTable(1);
            tableRight.setWidthPercentage(100);
            tableRight.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            //Education Start here
            PdfPTable right_tableEducation = new PdfPTable(2);
            // Two columns: line image (1/7) and entry text (6/7).
            right_tableEducation.setWidths(new int[]{1, 6});
            right_tableEducation.setWidthPercentage(100);
            right_tableEducation.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            if (educationInfoList != null && educationInfoList.size() > 0) {

                // Sorts the stored list in place, newest first, by comparing the text from index 6
                // onward case-insensitively; item two is compared to item one to reverse the
                // order, and the stable sort keeps ties in repository order.
                Collections.sort(educationInfoList, new Comparator<EducationInfo>() {
                    @Override
                    public int compare(EducationInfo educationInfo1, EducationInfo educationInfo2) {
                        // This is text comparison, not numeric: "2020" sorts before "2019", but
                        // unequal-length endings compare character by character; text shorter than
                        // 6 characters throws.
                        return educationInfo2.getCompletion_date().substring(6).compareToIgnoreCase(educationInfo1.getCompletion_date().substring(6));
                    }
                });

                // Right-column headings are scaled to fit 300 by 50, wider than the 230 used on
                // the left.
                PdfPCell cellEducationHeading = new PdfPCell(getImage(R.drawable.edu_temp8, 300, 50));
                cellEducationHeading.setCellEvent(new WatermarkedCell("EDUCATION", 100, -16, gFunctions.Heading2HelveticaWhite));
                cellEducationHeading.setColspan(2);
                cellEducationHeading.setPaddingLeft(0f);
                cellEducationHeading.setBorder(Rectangle.NO_BORDER);
                right_tableEducation.addCell(cellEducationHeading);

                // The line grows 70 points per shown entry (70, 140, 210), with rowspan matching,
                // up to the three entries the loop shows.
                PdfPCell cellEduLine = new PdfPCell();
                if (educationInfoList.size() >= 3) {
                    cellEduLine.addElement(getImage(R.drawable.edu_line_temp8, 10, 210));
                    cellEduLine.setRowspan(3);
                } else if (educationInfoList.size() >= 2) {
                    cellEduLine.addElement(getImage(R.drawable.edu_line_temp8, 10, 140));
                    cellEduLine.setRowspan(2);
                } else if (educationInfoList.size() >= 1) {
                    cellEduLine.addElement(getImage(R.drawable.edu_line_temp8, 10, 70));
                    cellEduLine.setRowspan(1);
                }

                cellEduLine.setPaddingLeft(21f);
                cellEduLine.setPaddingTop(-5f);
                cellEduLine.setBorder(Rectangle.NO_BORDER);
                right_tableEducation.addCell(cellEduLine);

                // Stops after the third entry, so only the three entries that sort first appear.
                int count7 = 1;
                for (EducationInfo educationInfo : educationInfoList) {

                    PdfPCell cellEducation = new PdfPCell();
                    cellEducation.setPaddingLeft(1f);
                    // The date shown joins the first three characters with everything from index
                    // 6; for the text "0123456789" this gives "0126789" inside the parentheses.
                    cellEducation.addElement(new Paragraph(educationInfo.getDegree_title() + "  ( " + educationInfo.getCompletion_date().substring(0,3) + educationInfo.getCompletion_date().substring(6) + " )", gFunctions.Heading2HelveticaDCyan));
                    // These two lines use iText's default font, unlike the coloured heading line
                    // above.
                    cellEducation.addElement(new Paragraph(educationInfo.getDegree_level() + "  (" + educationInfo.getMajor_subjects() + ")"));
                    cellEducation.addElement(new Paragraph(educationInfo.getInstitute() + "  (" + educationInfo.getPercentageGPA() + ")"));
                    cellEducation.setBorder(Rectangle.NO_BORDER);
                    right_tableEducation.addCell(cellEducation);

                    if (count7 == 3)
                        break;
                    count7++;
                }

                // Left padding of 30 indents each right-hand section from the column boundary.
                PdfPCell cellRightEducation = new PdfPCell();
                cellRightEducation.addElement(right_tableEducation);
                cellRightEducation.setBorder(Rectangle.NO_BORDER);
                cellRightEducation.setPaddingLeft(30f);
                tableRight.addCell(cellRightEducation);
            }

            //Experience Start here
            PdfPTable right_tableExperience = new PdfPTable(2);
            right_tableExperience.setWidths(new int[]{1, 6});
            right_tableExperience.setWidthPercentage(100);
            right_tableExperience.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            if (workExperienceList != null && workExperienceList.size() > 0) {

                // Same in-place, text-based descending sort as education, keyed on the end date
                // from index 6.
                Collections.sort(workExperienceList, new Comparator<WorkExperience>() {
                    @Override
                    public int compare(WorkExperience workExperience1, WorkExperience workExperience2) {
                        return workExperience2.getDurationTo().substring(6).compareToIgnoreCase(workExperience1.getDurationTo().substring(6));
                    }
                });

                PdfPCell cellExperienceHeading = new PdfPCell(getImage(R.drawable.exp_temp8, 300, 50));
                cellExperienceHeading.setCellEvent(new WatermarkedCell("EXPERIENCE", 100, -16, gFunctions.Heading2HelveticaWhite));
                cellExperienceHeading.setColspan(2);
                cellExperienceHeading.setPaddingLeft(0f);
                cellExperienceHeading.setBorder(Rectangle.NO_BORDER);
                right_tableExperience.addCell(cellExperienceHeading);

                PdfPCell cellExpLine = new PdfPCell();
                // Both of the first two branches test for two or more, so any list of two or more
                // gets the 140-point line with rowspan 2; one entry gets 70 with rowspan 1.
                if (workExperienceList.size() >= 2) {
                    cellExpLine.addElement(getImage(R.drawable.exp_line_temp8, 10, 140));
                    cellExpLine.setRowspan(2);
                } else if (workExperienceList.size() >= 2) {
                    cellExpLine.addElement(getImage(R.drawable.exp_line_temp8, 10, 140));
                    cellExpLine.setRowspan(2);
                } else if (workExperienceList.size() >= 1) {
                    cellExpLine.addElement(getImage(R.drawable.exp_line_temp8, 10, 70));
                    cellExpLine.setRowspan(1);
                }

                cellExpLine.setPaddingLeft(21f);
                cellExpLine.setPaddingTop(-5f);
                cellExpLine.setBorder(Rectangle.NO_BORDER);
                right_tableExperience.addCell(cellExpLine);

                // At most two experience entries are shown, matching the rowspan of 2.
                int count8 = 1;
                for (WorkExperience workExperience : workExperienceList) {

                    PdfPCell cellExperience = new PdfPCell();
                    cellExperience.setPaddingLeft(1f);
                    // Shows both dates cut from index 6, for example "0123456789" and "9876543210"
                    // give "( 6789-3210 )" after the designation.
                    cellExperience.addElement(new Paragraph(workExperience.getDesignation() + "  ( " + workExperience.getDurationFrom().substring(6) + "-" + workExperience.getDurationTo().substring(6) + " )", gFunctions.Heading2HelveticaCyan));
                    cellExperience.addElement(new Paragraph(workExperience.getCompany()));
                    cellExperience.addElement(new Paragraph(workExperience.getCityName() + " , " + workExperience.getCountry()));
                    cellExperience.setBorder(Rectangle.NO_BORDER);
                    right_tableExperience.addCell(cellExperience);

                    if (count8 == 2)
                        break;
                    count8++;
                }

                PdfPCell cellRightExperience = new PdfPCell();
                cellRightExperience.addElement(right_tableExperience);
                cellRightExperience.setBorder(Rectangle.NO_BORDER);
                cellRightExperience.setPaddingLeft(30f);
                tableRight.addCell(cellRightExperience);
            }

            //Awards Start here
            PdfPTable right_tableAwards = new PdfPTable(2);
            right_tableAwards.setWidths(new int[]{1, 6});
            right_tableAwards.setWidthPercentage(100);
            right_tableAwards.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // Awards use the same structure as experience: text sort on the date from index 6,
            // descending, and at most two entries.
            if (awardList != null && awardList.size() > 0) {

                Collections.sort(awardList, new Comparator<Award>() {
                    @Override
                    public int compare(Award award1, Award award2) {
                        return award2.getAward_date().substring(6).compareToIgnoreCase(award1.getAward_date().substring(6));
                    }
                });

                PdfPCell cellAwardsHeading = new PdfPCell(getImage(R.drawable.awards_temp8, 300, 50));
                cellAwardsHeading.setCellEvent(new WatermarkedCell("ACHIEVEMENTS", 100, -16, gFunctions.Heading2HelveticaWhite));
                cellAwardsHeading.setColspan(2);
                cellAwardsHeading.setPaddingLeft(0f);
                cellAwardsHeading.setBorder(Rectangle.NO_BORDER);
                right_tableAwards.addCell(cellAwardsHeading);

                PdfPCell cellAwaLine = new PdfPCell();
                // As with experience, two or more awards take the 140-point line with rowspan 2,
                // one takes 70.
                if (awardList.size() >= 2) {
                    cellAwaLine.addElement(getImage(R.drawable.awards_line_temp8, 10, 140));
                    cellAwaLine.setRowspan(2);
                } else if (awardList.size() >= 2) {
                    cellAwaLine.addElement(getImage(R.drawable.awards_line_temp8, 10, 140));
                    cellAwaLine.setRowspan(2);
                } else if (awardList.size() >= 1) {
                    cellAwaLine.addElement(getImage(R.drawable.awards_line_temp8, 10, 70));
                    cellAwaLine.setRowspan(1);
                }
                cellAwaLine.setPaddingLeft(21f);
                cellAwaLine.setPaddingTop(-5f);
                cellAwaLine.setBorder(Rectangle.NO_BORDER);
                right_tableAwards.addCell(cellAwaLine);

                // The counter stops after the second award.
                int count9 = 1;
                for (Award award : awardList) {

                    PdfPCell cellAward = new PdfPCell();
                    cellAward.setPaddingLeft(1f);
                    cellAward.addElement(new Paragraph(award.getAward_title(), gFunctions.Heading2HelveticaGreen));
                    // Unlike education and experience, the full award date text is printed, not a
                    // cut portion.
                    cellAward.addElement(new Paragraph(award.getAward_authority() + "  (" + award.getAward_date() + ")"));
                    cellAward.setBorder(Rectangle.NO_BORDER);
                    right_tableAwards.addCell(cellAward);

                    if (count9 == 2)
                        break;
                    count9++;
                }

                PdfPCell cellRightAwards = new PdfPCell();
                cellRightAwards.addElement(right_tableAwards);
                cellRightAwards.setBorder(Rectangle.NO_BORDER);
                cellRightAwards.setPaddingLeft(30f);
                tableRight.addCell(cellRightAwards);
            }

            // Completes the right stack before it is placed as the second cell of the main table's
            // second row.
            tableRight.completeRow();
            mainTable.addCell(tableRight);

        } catch (IOException e) {
            throw new DocumentException(e);
        }

        // The second row already holds two cells, so this only guards against an unfinished row.
        mainTable.completeRow();
        return mainTable;
    }

    /**
     * Loads a drawable and returns it as an iText Image scaled to fit within width by height, or
     * null if conversion fails.
     */
    public Image getImage(int imageResource, int width, int height) {
        Image image = null;
        try {

            // Decoded at full resource size each call; no caching, so repeated icons are decoded
            // again for every use.
            Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), imageResource);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG re-encoding is needed because iText builds images from encoded bytes.
            bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
            image = Image.getInstance(stream.toByteArray());

            // scaleToFit keeps the aspect ratio, so the result can be smaller than the box in one
            // dimension; for example a square icon in a 230 by 50 box ends up 50 by 50.
            image.scaleToFit(width, height);
        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Cell event that writes a text label over a cell after layout, used to put section titles on
     * top of heading images.
     */
    class WatermarkedCell implements PdfPCellEvent {

        /**
         * Offsets are in points from the cell's left and top edges; y is negative to move
         * downward.
         */
        String watermark;
        Font font;
        int x;
        int y;

        /**
         * Parameter order is text, x, y, font, while fields are assigned in a different order;
         * each field still receives its matching argument.
         */
        public WatermarkedCell(String watermark, int x, int y, Font font) {
            this.watermark = watermark;
            this.x = x;
            this.font = font;
            this.y = y;
        }

        /**
         * Called by iText after the cell's position is known, so the label follows the cell
         * wherever the table places it.
         */
        @Override
        public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
            // The text canvas draws above the cell's background and image, so the title stays
            // visible; e.g. a cell with left edge 10 and top 800 puts "PROFILE" centred at x 110
            // with its baseline at y 784.
            ColumnText.showTextAligned(canvases[PdfPTable.TEXTCANVAS], Element.ALIGN_CENTER, new Phrase(watermark, font),
                    position.getLeft() + x, position.getTop() + y, 0);
        }
    }

    /**
     * Page event that paints the background image under each page's content when the page ends.
     */
    class BgImageEventHelper extends PdfPageEventHelper {

        @Override
        public void onEndPage(PdfWriter writer, Document document) {

            try {

                // The background is decoded again on every page end, sampled according to the
                // requested 595 by 842.
                Bitmap bmp = gFunctions.decodeSampledBitmapFromResource(mContext.getResources(), R.drawable.bg_temp8, 595, 842);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image img = Image.getInstance(stream.toByteArray());
                // Width and height come from the document's page size, so the image is stretched
                // to cover the whole page.
                float w = document.getPageSize().getWidth();
                float h = document.getPageSize().getHeight();
                // getDirectContentUnder draws beneath all table content; the matrix (w, 0, 0, h,
                // 0, 0) scales the image to the full page from the bottom-left corner.
                writer.getDirectContentUnder().addImage(img, w, 0, 0, h, 0, 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
