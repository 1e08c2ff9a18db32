/*
 * Renders the stored résumé data as an A4 PDF and then opens the preview screen. The constructor
 * loads the user's information, summary, skills, education and work history through the
 * repositories, then calls createPdf. createPdf prepares the output file and the writer, registers
 * a page event that paints a full-page background, and adds the single table built by addContent.
 * addContent nests tables: a three-column header with photo, name and contacts, and summary; then
 * a work block across both columns; then education and skills side by side. getImage turns
 * drawable resources into scaled iText images, and WatermarkedCell paints section titles as text
 * over the image in a cell. The pdfWriter field must be set before addContent runs, because the
 * circular photo template is created from its direct content.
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
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions.Heading2Helvetica;
import static com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions.Heading2HelveticaDCyan;
import static com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions.Heading2HelveticaWhite;
import static com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions.Heading3HelveticaT10;
import static com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions.HeadingHelveticaWhite;
import static com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions.normalFont;
import static com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions.normalFont14;
import static com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions.normalFontGray;
import static com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions.normalFontWhite;

/**
 * Holds one build's data and layout state. Constructing an instance writes the same output file
 * each time and starts the preview before the constructor returns.
 */
public class Template10 {

    private Context mContext;

    /**
     * Queried twice in addContent: once to test for a stored picture and once to read its offline
     * path.
     */
    private ProfilePictureRepository profilePictureRepository;
    private UserInformationRepository userInformationRepository;
    /**
     * Not null once the constructor finishes, because a null result is replaced with an all-empty
     * placeholder.
     */
    private UserInformation userInformation;
    /**
     * May be null; each section checks for null or emptiness before it draws anything.
     */
    private Summary summary;
    private List<Skill> skillList;
    /**
     * addContent sorts this list in place, newest end year first, so the list object held here is
     * reordered.
     */
    private List<WorkExperience> workExperienceList;
    private List<EducationInfo> educationInfoList;
    /**
     * Hidden folder at the external storage root. The output file test_file.pdf lives inside it
     * and is replaced on each build.
     */
    private File pdfFolder = new File(Environment.getExternalStorageDirectory()
            , ".resumePdf");
    /**
     * Set in createPdf as an A4 page with zero left, right and top margins, so the header table
     * reaches the page edges.
     */
    private Document document;
    /**
     * Must be assigned before addContent runs, since the photo's clip template is made from its
     * direct content.
     */
    private PdfWriter pdfWriter;
    /**
     * Scratch paragraph reused by several sections in addContent.
     */
    private Paragraph paragraph;
    /**
     * addContent declares a local variable with the same name, so the cells it builds are stored
     * in that local and not in this field.
     */
    private PdfPCell cell;

    /**
     * Loading and rendering both happen synchronously here. The repositories are read on the
     * calling thread, and createPdf runs before the constructor returns, so creating an instance
     * produces the file and launches the preview.
     */
    public Template10(Context context) {
        mContext = context;
        profilePictureRepository = new ProfilePictureRepository(mContext);
        userInformationRepository = new UserInformationRepository(mContext);
        userInformation = userInformationRepository.getUserInformationByUserId();
        summary = new SummaryRepository(mContext).getSummaryByUserId();
        skillList = new SkillRepository(mContext).getAllSkillsByUserId();
        educationInfoList = new EducationInfoRepository(mContext).getAllEducationInfoByUserId();
        workExperienceList = new WorkExperienceRepository(mContext).getAllWorkExperiencesByUserId();

        // The placeholder keeps the later getter calls off a null reference; eighteen empty
        // strings fill the constructor's arguments.
        if (userInformation == null) {
            userInformation = new UserInformation("", "", "",
                    "", "", "", "", "", "", "", "",
                    "", "", "", "", "",
                    "", "");
        }
        createPdf();
    }

    /**
     * Works in a fixed order: create the folder and file, bind the writer, register the background
     * event, open, add the main table, close, then start PreviewResume. An exception at any step
     * is printed and shown as a toast, and the stream is closed if it was opened; in that case the
     * preview is not started.
     */
    private void createPdf() {

        FileOutputStream output = null;
        try {
            // Margins are given in points as left, right, top and bottom; only the bottom keeps a
            // 10-point margin.
            document = new Document(PageSize.A4, 0, 0, 0, 10);
            //Create the pdf directory if it doesn't exist
            if (!pdfFolder.exists()) {
                // mkdir creates only the last folder level, and its result is not checked. If it
                // fails, creating the file below throws and the catch block handles it.
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }

            // Every build uses the same file name, so the previous PDF is deleted first and a new
            // empty file is created in its place.
            File myFile = new File(pdfFolder + "/test_file" + ".pdf");
            if (myFile.exists()) {
                myFile.delete();
            }

            if (!myFile.exists()) {
                myFile.createNewFile();
            }

            output = new FileOutputStream(myFile);
            // The writer is bound before open, and the background event is registered before any
            // content is added, so every page, including the first, gets the background when it
            // ends.
            pdfWriter = PdfWriter.getInstance(document, output);
            BgImageEventHelper event = new BgImageEventHelper();
            pdfWriter.setPageEvent(event);
            //Open the document for editing on PDF
            document.open();

            //Add PdfPTable in Document
            document.add(addContent());
            //Close the document
            document.close();

            // Reached only after close has returned, so the file is complete when the preview
            // activity starts.
            Intent intent = new Intent(mContext, PreviewResume.class);
            mContext.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
            // Only the failure path closes the stream here. On success, closing the document
            // closes the writer, which by iText's default also closes this stream.
            try {
                if (output != null) output.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
    }

    /**
     * Returns a full-width, two-column table that holds every section. The header cell spans both
     * columns. The work cell also spans both columns, and it is added only when there is at least
     * one entry. Education and skills then sit side by side as one cell each. IOExceptions from
     * bitmap loading are wrapped in a DocumentException. Runtime exceptions, such as a bad number
     * or a short date string, pass through to createPdf's catch.
     */
    public PdfPTable addContent() throws DocumentException {

        PdfPTable mainTable = new PdfPTable(2);

        try {
            // Equal relative widths split the page into two halves.
            mainTable.setWidths(new int[]{1, 1});
            mainTable.setWidthPercentage(100.0f);
            mainTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // The header row holds the photo, the name and contacts, and the summary in widths 0.8
            // : 1 : 0.8. The middle column therefore gets 1/2.6 of the width, about 38 percent.
            PdfPTable headerTable = new PdfPTable(3);
            headerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            headerTable.setWidths(new float[]{0.8f, 1f, 0.8f});     //Tbody Table
            headerTable.setWidthPercentage(100.0f);

            PdfPCell cell = new PdfPCell();
            // Fixed at 220 points, so the photo column's height does not follow its content.
            cell.setFixedHeight(220);

            Uri fileUri = null;
            // When a picture is stored, its file path is turned into a content URI through the
            // FileProvider authority formed from the package name plus .share. getUriForFile
            // throws if that provider's configuration does not cover the path.
            if (profilePictureRepository.getProfilePicture() != null) {
                File currentFile = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());
                fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".share", currentFile);
            }

            // Without a stored picture, the bundled placeholder drawable is used instead.
            Bitmap profileImageBitmap = (fileUri != null) ?
                    MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), fileUri)
                    : BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_temp1);

            // The Android bitmap is re-encoded losslessly as PNG bytes, because iText's Image is
            // built from encoded image data and not from a Bitmap.
            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            profileImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream1);
            Image profileImage = Image.getInstance(stream1.toByteArray());
            // The two scale calls force an exact 80 by 80 size whatever the aspect ratio, so a
            // non-square photo is stretched.
            profileImage.scaleAbsoluteWidth(80);
            profileImage.scaleAbsoluteHeight(80);

            // Both values read the scaled height. With the square scaling above each one is 80,
            // which makes the elliptical clip a circle.
            float x = profileImage.getScaledHeight();
            float y = profileImage.getScaledHeight();

            // The template is an 80 by 80 canvas. The ellipse path fills it, clip makes that path
            // the clipping region, and newPath drops the path so it is not stroked. The image is
            // then painted with a matrix of width x and height y at the origin, so only the
            // circular part shows.
            PdfTemplate template = pdfWriter.getDirectContent().createTemplate(x, y);
            template.ellipse(0, 0, x, y);
            template.clip();
            template.newPath();
            template.addImage(profileImage, x, 0, 0, y, 0, 0);
            cell.addElement(Image.getInstance(template));

            // The 85-point top padding pushes the photo down inside the 220-point cell, and the
            // left 30 and right 25 points offset it sideways.
            cell.setPaddingTop(85);
            cell.setPaddingRight(25);
            cell.setPaddingBottom(0);
            cell.setPaddingLeft(30);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBorder(Rectangle.NO_BORDER);
            headerTable.addCell(cell);

            // The icon column and text column use a 1 : 7 ratio; the name and profession rows span
            // both columns.
            PdfPTable contactUsTable = new PdfPTable(2);
            contactUsTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            contactUsTable.setWidths(new int[]{1, 7});
            contactUsTable.setSpacingBefore(1);

            cell = new PdfPCell();
            // The name is shown in upper case only when both first and last name are non-empty.
            // Otherwise an empty paragraph still fills the row.
            if (userInformation != null && !userInformation.getFirst_name().isEmpty() && !userInformation.getLast_name().isEmpty()) {
                Paragraph userTitle=new Paragraph(userInformation.getFirst_name().toUpperCase() + " " + userInformation.getLast_name().toUpperCase(), HeadingHelveticaWhite);
                userTitle.setAlignment(Element.ALIGN_CENTER);
                cell.addElement(userTitle);
            } else {
                cell.addElement(new Paragraph(""));
            }
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            // The negative left padding shifts the centered name 25 points left of the cell edge.
            cell.setPaddingLeft(-25);
            cell.setColspan(2);
            contactUsTable.addCell(cell);

            cell = new PdfPCell();
            // The profession is added without a check, so an empty value still produces a row with
            // 13 points of bottom padding.
            paragraph = new Paragraph(userInformation.getProfession(), Heading3HelveticaT10);
            paragraph.setAlignment(Element.ALIGN_CENTER);
            cell.addElement(paragraph);
            cell.setPaddingLeft(-20);
            cell.setPaddingBottom(13);
            cell.setColspan(2);
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            contactUsTable.addCell(cell);

            // Each contact row is added only when its value is non-empty, always as an icon cell
            // followed by a text cell, so every row fills both columns.
            if (!userInformation.getMobile_number().isEmpty()) {

                cell = new PdfPCell();
                cell.addElement(getImage(R.drawable.phone_temp10, 15, 15));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingTop(2);
                contactUsTable.addCell(cell);

                cell = new PdfPCell();
                cell.setVerticalAlignment(Element.ALIGN_TOP);
                // The negative top padding moves the number up 5 points against the icon cell,
                // which is padded down by 2.
                cell.setPaddingTop(-5);
                cell.addElement(new Paragraph(userInformation.getMobile_number(), normalFontWhite));
                cell.setBorder(Rectangle.NO_BORDER);
                contactUsTable.addCell(cell);
            }

            if (!userInformation.getEmail().isEmpty()) {

                cell = new PdfPCell();
                cell.addElement(getImage(R.drawable.email_temp10, 15, 15));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingTop(7);
                contactUsTable.addCell(cell);

                cell = new PdfPCell();
                cell.setVerticalAlignment(Element.ALIGN_TOP);
                cell.setPaddingTop(0);
                cell.addElement(new Paragraph(userInformation.getEmail(), normalFontWhite));
                cell.setBorder(Rectangle.NO_BORDER);
                contactUsTable.addCell(cell);
            }

            if (!userInformation.getAddress().isEmpty()) {

                cell = new PdfPCell();
                cell.addElement(getImage(R.drawable.address_temp10, 15, 15));
                cell.setPaddingTop(7);
                cell.setBorder(Rectangle.NO_BORDER);
                contactUsTable.addCell(cell);

                cell = new PdfPCell();
                cell.setPaddingTop(0);
                cell.setVerticalAlignment(Element.ALIGN_TOP);
                cell.addElement(new Paragraph(userInformation.getAddress(), normalFontWhite));
                cell.setBorder(Rectangle.NO_BORDER);
                contactUsTable.addCell(cell);
            }

            // completeRow pads an unfinished row. With the paired cells above, every row is
            // already full, so this matters only if that pairing changes.
            contactUsTable.completeRow();
            cell = new PdfPCell();
            cell.setPaddingTop(30);
            cell.addElement(contactUsTable);
            cell.setBorder(Rectangle.NO_BORDER);
            // Fixed at 120 points, so contact text taller than that is cut off instead of growing
            // the header.
            cell.setFixedHeight(120);
            headerTable.addCell(cell);

            // The summary column stays empty when there is no about-me text, but its cell is still
            // added below, so the header row keeps three cells.
            PdfPTable aboutMeTable = new PdfPTable(1);
            aboutMeTable.setWidthPercentage(100.0f);
            aboutMeTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            if (summary != null && summary.getAbout_me() != null) {
                if (!summary.getAbout_me().isEmpty()) {

                    // The section title is an image with text painted over it by WatermarkedCell.
                    // Here the text is centered 90 points right of the cell's left edge and 86
                    // points below its top. That places it on the 95 by 40 image, which starts 70
                    // points down because of the top padding.
                    cell = new PdfPCell(getImage(R.drawable.aboutme_temp10, 95, 40));
                    Font aboutMeFont = normalFontWhite;
                    cell.setCellEvent(new WatermarkedCell("ABOUT ME", 90, -86, aboutMeFont));
                    cell.setPaddingLeft(0);
                    cell.setPaddingTop(70);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    aboutMeTable.addCell(cell);

                    cell = new PdfPCell();
                    paragraph = new Paragraph(summary.getAbout_me(), normalFontWhite);
                    paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
                    cell.setPadding(10);
                    // A fixed height of 100 with 10 points of padding on each side leaves 80
                    // points for the text; text beyond that is not shown.
                    cell.setFixedHeight(100);
                    cell.addElement(paragraph);
                    cell.setBorder(Rectangle.NO_BORDER);
                    aboutMeTable.addCell(cell);
                }
            }

            cell = new PdfPCell();
            cell.addElement(aboutMeTable);
            cell.setBorder(Rectangle.NO_BORDER);
            headerTable.addCell(cell);

            // The whole header table becomes one cell spanning both main columns.
            cell = new PdfPCell();
            cell.addElement(headerTable);
            cell.setColspan(2);
            cell.setBorder(Rectangle.NO_BORDER);
            headerTable.completeRow();
            mainTable.addCell(cell);
            /////////////////////////////////////////////////////////// table main part starting///////////////////////////////////////////////////////////////

            //................................Work Experience.......................................

            PdfPTable workExpTable = new PdfPTable(2);
            workExpTable.setWidths(new int[]{1, 1});
            workExpTable.setWidthPercentage(100.0f);
            workExpTable.setSpacingBefore(5);
            workExpTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            if (workExperienceList != null && workExperienceList.size() > 0) {

                // Sorts newest first by comparing the text from index 6 onward; for a date written
                // as 05/03/2019, that part is 2019. The comparison is textual, so four-digit years
                // order correctly. Each date needs at least six characters, or substring throws.
                Collections.sort(workExperienceList, new Comparator<WorkExperience>() {
                    @Override
                    public int compare(WorkExperience workExperience1, WorkExperience workExperience2) {

                        return workExperience2.getDurationTo().substring(6).compareToIgnoreCase(workExperience1.getDurationTo().substring(6));
                    }
                });


                // A blank 180 by 30 strip carries the WORK EXPERIENCE title, centered 85 points
                // from its left edge and 20 points below its top.
                cell = new PdfPCell(getImage(R.drawable.blank_temp10, 180, 30));
                Font workExpFont = Heading2HelveticaWhite;
                cell.setCellEvent(new WatermarkedCell("WORK EXPERIENCE", 85, -20, workExpFont));
                cell.setColspan(2);
                cell.setPaddingLeft(0);
                cell.setBorder(Rectangle.NO_BORDER);
                workExpTable.addCell(cell);

                // Counts the entries so the loop stops after the fourth; later entries are not
                // drawn.
                int workEx = 1;

                // Entries fill the two-column table left to right, so entries 1 and 2 share a row,
                // then entries 3 and 4.
                for (WorkExperience experience : workExperienceList) {

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    cell.addElement(new Paragraph(experience.getCompany(), Heading3HelveticaT10));
                    cell.addElement(new Paragraph(experience.getDesignation(), normalFont14));
                    // Only the part from index 6 onward is shown, giving a range such as
                    // 2016-2019.
                    String from = experience.getDurationFrom().substring(6);
                    String to = experience.getDurationTo().substring(6);
                    cell.addElement(new Paragraph(from + "-" + to, normalFontGray));
                    // The description uses iText's default font, not one of the gFunctions fonts.
                    cell.addElement(new Paragraph(experience.getDescription()));
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setPaddingLeft(20);
                    workExpTable.addCell(cell);

                    if (workEx == 4) {
                        break;
                    }
                    workEx++;
                }
                // When an odd number of entries was added, this pads the last row with a default
                // cell, whose border was set to none above.
                workExpTable.completeRow();
                cell = new PdfPCell();
                cell.setColspan(2);
                cell.addElement(workExpTable);
                // Only the bottom and right borders are drawn around the work block.
                cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                cell.setPadding(20);
                workExpTable.completeRow();
                mainTable.addCell(cell);
            }


            //...................Education......................
            PdfPTable eduRowTable = new PdfPTable(1);
            eduRowTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // Three columns in a 3 : 3 : 1 ratio. The narrow third column holds the turned
            // connector image when there are three or more entries.
            PdfPTable eduTable = new PdfPTable(3);
            eduTable.setWidths(new int[]{3, 3, 1});
            eduTable.setWidthPercentage(100.0f);

            eduTable.setSpacingBefore(5);

            eduTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            if (educationInfoList != null && educationInfoList.size() > 0) {
                // Uses the same newest-first ordering as work experience, based on completion
                // dates; the branches below read entries by index in this order.
                Collections.sort(educationInfoList, new Comparator<EducationInfo>() {
                    @Override
                    public int compare(EducationInfo educationInfo1, EducationInfo educationInfo2) {

                        return educationInfo2.getCompletion_date().substring(6).compareToIgnoreCase(educationInfo1.getCompletion_date().substring(6));
                    }
                });

                // Reuses the about-me strip image, at 150 by 30, as the background for the
                // EDUCATION title.
                cell = new PdfPCell(getImage(R.drawable.aboutme_temp10, 150, 30));
                Font eduFont = Heading2HelveticaWhite;
                cell.setCellEvent(new WatermarkedCell("EDUCATION", 60, -20, eduFont));
                cell.setColspan(3);
                cell.setPaddingLeft(0);
                cell.setBorder(Rectangle.NO_BORDER);
                eduTable.addCell(cell);

                //..................................First education........................................
                if (educationInfoList.size() < 2) {
                    // With one entry: a bullet goes in the first column and completeRow closes
                    // that row; the single entry then follows in a row of its own.
                    cell = new PdfPCell(getImage(R.drawable.bullet_temp10, 15, 15));
                    cell.setPaddingLeft(0);
                    cell.setPaddingTop(20);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    eduTable.addCell(cell);
                    eduTable.completeRow();

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(0).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(0).getDegree_title() + "  (" + educationInfoList.get(0).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    eduTable.addCell(cell);
                    eduTable.completeRow();

                }

                //..................................Two education........................................
                else if (educationInfoList.size() < 3) {
                    // With two entries: a connector line spans the first two columns, then both
                    // entries sit side by side with the newest on the left.
                    cell = new PdfPCell(getImage(R.drawable.bullet_line_temp10, 140, 15));
                    cell.setPaddingLeft(0);
                    cell.setPaddingTop(20);
                    cell.setColspan(2);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    eduTable.addCell(cell);
                    eduTable.completeRow();

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(0).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(0).getDegree_title() + "  (" + educationInfoList.get(0).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    eduTable.addCell(cell);

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(1).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(1).getDegree_title() + "  (" + educationInfoList.get(1).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    eduTable.addCell(cell);
                    eduTable.completeRow();

                }


                //..................................Three education........................................
                else if (educationInfoList.size() < 4) {
                    // With three entries, the turned connector spans two rows in the third column.
                    // The next row therefore has two free columns, for entries 0 and 1. The row
                    // after that holds an empty cell and entry 2, and completeRow fills the third
                    // column.
                    cell = new PdfPCell(getImage(R.drawable.bullet_line_temp10, 140, 15));
                    cell.setPaddingLeft(0);
                    cell.setPaddingTop(20);
                    cell.setColspan(2);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    eduTable.addCell(cell);

                    cell = new PdfPCell(getImage(R.drawable.turned_line_temp10, 60, 140));
                    // The negative left padding of 80 pulls the 60 by 140 connector back toward
                    // the entry columns.
                    cell.setPaddingLeft(-80);
                    cell.setPaddingTop(25);
                    cell.setRowspan(2);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    eduTable.addCell(cell);

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(0).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(0).getDegree_title() + "  (" + educationInfoList.get(0).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    // Entry cells are fixed at 70 points high, so a degree title taller than that
                    // is not shown.
                    cell.setFixedHeight(70);
                    eduTable.addCell(cell);

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(1).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(1).getDegree_title() + "  (" + educationInfoList.get(1).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setFixedHeight(70);
                    eduTable.addCell(cell);
                    eduTable.completeRow();

                    // This empty first-column cell moves entry 2 into the middle column.
                    cell = new PdfPCell();
                    cell.setBorder(Rectangle.NO_BORDER);
                    eduTable.addCell(cell);

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(2).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(2).getDegree_title() + "  (" + educationInfoList.get(2).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setFixedHeight(70);
                    eduTable.addCell(cell);
                    eduTable.completeRow();
                }

                //..................................Four education........................................
                else if (educationInfoList.size() >= 4) {
                    // With four or more entries, only indexes 0 to 3 are drawn. A 190-wide line
                    // and the turned connector start the block as in the three-entry case, and
                    // entries 0 and 1 fill the next row. A second line follows, and the last row
                    // holds entries 3 and 2.
                    cell = new PdfPCell(getImage(R.drawable.bullet_line_temp10, 190, 15));
                    cell.setPaddingLeft(0);
                    cell.setPaddingTop(20);
                    cell.setColspan(2);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    eduTable.addCell(cell);

                    cell = new PdfPCell(getImage(R.drawable.turned_line_temp10, 60, 140));
                    cell.setPaddingLeft(-70);
                    cell.setPaddingTop(25);
                    cell.setRowspan(2);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    eduTable.addCell(cell);

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(0).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(0).getDegree_title() + "  (" + educationInfoList.get(0).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setFixedHeight(70);
                    eduTable.addCell(cell);

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(1).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(1).getDegree_title() + "  (" + educationInfoList.get(1).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setFixedHeight(70);
                    eduTable.addCell(cell);
                    eduTable.completeRow();


                    cell = new PdfPCell(getImage(R.drawable.bullet_line_temp10, 190, 15));
                    cell.setPaddingLeft(2);
                    cell.setPaddingTop(-15);
                    cell.setColspan(2);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    eduTable.addCell(cell);
                    eduTable.completeRow();


                    // Entry 3 is placed before entry 2, so with the newest-first sort the older of
                    // the two appears on the left in this row.
                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(3).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(3).getDegree_title() + "  (" + educationInfoList.get(3).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setFixedHeight(70);
                    eduTable.addCell(cell);

                    cell = new PdfPCell();
                    cell.setPaddingLeft(1);
                    paragraph = new Paragraph(educationInfoList.get(2).getCompletion_date().substring(6), Heading2HelveticaDCyan);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    paragraph = new Paragraph(educationInfoList.get(2).getDegree_title() + "  (" + educationInfoList.get(2).getPercentageGPA() + ")", Heading2Helvetica);
                    paragraph.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(paragraph);

                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setFixedHeight(70);
                    eduTable.addCell(cell);
                    eduTable.completeRow();

                }

                // The education table is wrapped in a padded cell of a one-column table. With an
                // empty list, the row table still has no cell, but it is added to the main table
                // anyway.
                cell = new PdfPCell();
                cell.addElement(eduTable);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPadding(20);
                eduRowTable.addCell(cell);
            }

            eduRowTable.completeRow();
            // Added whether or not it has content, which keeps education in the left column and
            // skills in the right.
            mainTable.addCell(eduRowTable);

            //.....................skill.............................................

            PdfPTable skillRowTable = new PdfPTable(1);
            skillRowTable.setWidthPercentage(100.0f);
            skillRowTable.setSpacingBefore(5);
            skillRowTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // Bullet, skill name and level bar in widths of 1 : 2 : 3.
            PdfPTable skillTable = new PdfPTable(3);
            skillTable.setWidths(new int[]{1, 2, 3});
            skillTable.setWidthPercentage(100.0f);
            skillTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);


            if (skillList != null && skillList.size() > 0) {

                // The skills title sits over a 120 by 25 strip, centered 50 points right of the
                // left edge and 18 points below the top; 15 points of bottom padding separate it
                // from the list.
                cell = new PdfPCell(getImage(R.drawable.aboutme_temp10, 120, 25));
                Font skillFont = Heading2HelveticaWhite;
                cell.setCellEvent(new WatermarkedCell("SKILLS", 50, -18, skillFont));
                cell.setColspan(3);
                cell.setPaddingLeft(0);
                cell.setPaddingBottom(15);
                cell.setBorder(Rectangle.NO_BORDER);
                skillTable.addCell(cell);

                // As with work experience, at most four skills are drawn.
                int skillCount = 1;

                for (Skill sk : skillList) {

                    cell = new PdfPCell(getImage(R.drawable.bullet_temp10, 15, 15));
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setPaddingTop(10);
                    skillTable.addCell(cell);

                    cell = new PdfPCell();
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.addElement(new Paragraph(sk.getSkillName(), normalFont));
                    cell.setBorder(Rectangle.NO_BORDER);
                    skillTable.addCell(cell);

                    cell = new PdfPCell();
                    // Scales 1 to 5 choose a bar image for 20 to 100 percent; for example, a scale
                    // of 3 picks the 60 percent bar. Any other number leaves the cell empty. A
                    // value that is not a number makes Integer.valueOf throw
                    // NumberFormatException, which leaves addContent and reaches createPdf's
                    // catch.
                    if (Integer.valueOf(sk.getSkillScale()) == 1) {
                        cell.addElement(getImage(R.drawable.prog20_temp10, 100, 15));
                    } else if (Integer.valueOf(sk.getSkillScale()) == 2) {
                        cell.addElement(getImage(R.drawable.prog40_temp10, 100, 15));
                    } else if (Integer.valueOf(sk.getSkillScale()) == 3) {
                        cell.addElement(getImage(R.drawable.prog60_temp10, 100, 15));
                    } else if (Integer.valueOf(sk.getSkillScale()) == 4) {
                        cell.addElement(getImage(R.drawable.prog80_temp10, 100, 15));
                    } else if (Integer.valueOf(sk.getSkillScale()) == 5) {
                        cell.addElement(getImage(R.drawable.prog100_temp10, 100, 15));
                    }
                    cell.setPaddingTop(15);
                    cell.setBorder(Rectangle.NO_BORDER);
                    skillTable.addCell(cell);

                    if (skillCount == 4) {
                        break;
                    }
                    skillCount++;
                }

                cell = new PdfPCell();
                cell.addElement(skillTable);
                cell.setPadding(20);
                cell.setBorder(Rectangle.NO_BORDER);
                skillRowTable.addCell(cell);
            }

            skillRowTable.completeRow();
            mainTable.addCell(skillRowTable);
        } catch (IOException e) {
            // Wrapping lets addContent declare only DocumentException while bitmap loading can
            // throw IOException.
            throw new DocumentException(e);
        }

        // Each row is already full here, because the header and work cells span both columns and
        // both side-by-side tables are always added.
        mainTable.completeRow();
        return mainTable;
    }

    /**
     * Decodes a drawable, re-encodes it as PNG and scales it with scaleToFit, which keeps the
     * aspect ratio inside the given box. For example, a 200 by 100 picture fitted to 100 by 100
     * becomes 100 by 50. Returns null when iText rejects the bytes or reading fails.
     */
    public Image getImage(int drawableId, int width, int height) {

        Image image = null;
        try {

            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), drawableId);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            image = Image.getInstance(stream.toByteArray());
            image.scaleToFit(width, height);

        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Page event that paints the background drawable beneath each page's content when that page
     * ends.
     */
    class BgImageEventHelper extends PdfPageEventHelper {

        public void onEndPage(PdfWriter writer, Document document) {

            try {
                // The 595 and 842 passed here are A4's width and height in points. The bitmap is
                // decoded again for every page.
                Bitmap bgImageBitmap = gFunctions.decodeSampledBitmapFromResource(mContext.getResources()
                        , R.drawable.bg_temp10, 595, 842);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bgImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image bgImage = Image.getInstance(stream.toByteArray());
                float pageWidth = document.getPageSize().getWidth();
                float pageHeight = document.getPageSize().getHeight();
                // The under-content layer lies beneath the table. The matrix stretches the image
                // across the whole page from the lower-left corner.
                writer.getDirectContentUnder().addImage(bgImage, pageWidth, 0, 0, pageHeight, 0, 0);

            } catch (DocumentException | IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cell event that draws a text label at a fixed offset from a cell's top-left corner after the
     * cell has been laid out.
     */
    class WatermarkedCell implements PdfPCellEvent {
        String watermark;
        /**
         * Horizontal offset in points from the cell's left edge. y is added to the top edge, so
         * negative values move the text down.
         */
        int x;
        Font font;
        int y;

        public WatermarkedCell(String watermark, int x, int y, Font font) {
            this.watermark = watermark;
            this.x = x;
            this.font = font;
            this.y = y;
        }

        public void cellLayout(PdfPCell cell, Rectangle position,
                               PdfContentByte[] canvases) {
            // Drawn on the text canvas, which iText layers above the cell's background and
            // content. The text is centered horizontally on the computed point, with that point as
            // its baseline and no rotation.
            ColumnText.showTextAligned(canvases[PdfPTable.TEXTCANVAS],
                    Element.ALIGN_CENTER, new Phrase(watermark, font),
                    position.getLeft() + x, position.getTop() + y, 0);
        }
    }

}
