/*
 * Builds a two-column A4 resume PDF from the user's saved profile data and then opens a preview
 * screen. The constructor loads the user information, summary and the skill, education, work,
 * hobby and award lists from their repositories, then calls createPdf straight away. createPdf
 * prepares the output file, creates the writer with a page event that paints a full-page
 * background, asks addContent for one outer table, adds it and closes the document. addContent
 * fills a narrow left column (photo, name, profession, skills, hobbies, contact) and a wider right
 * column (objective, education, experience, awards). It uses getImage for icons and
 * WatermarkedCell to draw section titles over banner images. addContent reads pdfWriter to draw
 * the round photo, so it must run after createPdf has created the writer.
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
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.AwardRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.HobbyRepository;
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

/**
 * Constructing an instance does all the work: it loads the data, writes the file and starts the
 * preview, so each new instance overwrites the same output file.
 */
public class Template4 {

    /**
     * Supplies resources, the content resolver and the activity launcher; it is also read by the
     * inner page-event class for the background drawable.
     */
    private Context mContext;
    private UserInformation userInformation;
    private Summary summary;
    private List<Skill> skillList;
    private List<EducationInfo> educationInfoList;
    private List<WorkExperience> workExperienceList;
    private List<Hobby> hobbyList;
    private List<Award> awardList;
    /**
     * The folder name starts with a dot and sits directly under the external storage root; every
     * run writes to the fixed name test_file.pdf inside it.
     */
    private File pdfFolder = new File(Environment.getExternalStorageDirectory(), ".resumePdf");
    /**
     * Set by createPdf; the page event reads the page size from the document it is handed, not
     * from this field.
     */
    private Document document;
    /**
     * Null until createPdf calls PdfWriter.getInstance; addContent needs it for the direct content
     * used by the circular photo template.
     */
    private PdfWriter pdfWriter;
    private ProfilePictureRepository profilePictureRepository;
    private UserInformationRepository userInformationRepository;

    /**
     * Runs synchronously on the caller's thread, including bitmap decoding and file writing, and
     * ends by launching the preview activity.
     */
    public Template4(Context mcontext) {
        this.mContext = mcontext;
        profilePictureRepository = new ProfilePictureRepository(mContext);
        userInformationRepository = new UserInformationRepository(mContext);
        userInformation = userInformationRepository.getUserInformationByUserId();
        summary = new SummaryRepository(mContext).getSummaryByUserId();
        skillList = new SkillRepository(mContext).getAllSkillsByUserId();
        educationInfoList = new EducationInfoRepository(mContext).getAllEducationInfoByUserId();
        workExperienceList = new WorkExperienceRepository(mContext).getAllWorkExperiencesByUserId();
        hobbyList = new HobbyRepository(mContext).getAllHobbysByUserId();
        awardList = new AwardRepository(mContext).getAllAwardsByUserId();

        // Gives addContent an object to call getters on when the user has saved no personal
        // details, so its emptiness checks can run.
        if (userInformation == null) {
            userInformation = new UserInformation("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }

        // Called only after every field above is loaded, because addContent reads all of them
        // while building the table.
        createPdf();
    }

    /**
     * The document has 15-point side margins, no top margin and a 10-point bottom margin. Any
     * exception from file setup, layout or iText ends in the catch below, and then no preview is
     * started.
     */
    private void createPdf() {
        FileOutputStream output = null;
        try {
            // Step 1 - Creating a Document object in PdfPTable
            document = new Document(PageSize.A4, 15, 15, 0, 10);
            // Step 2 - Creating a Writer that listens to all the events linked to our Document object.

            if (!pdfFolder.exists()) {
                // mkdir creates only this single directory level under the external storage root.
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }

            // Any earlier file of the same name is deleted so each run starts from an empty file.
            File myFile = new File(pdfFolder + "/" + "test_file.pdf");
            if (myFile.exists()) myFile.delete();

            if (!myFile.exists()) {
                // Runs right after the delete above, so the file is normally recreated here before
                // the stream opens it.
                myFile.createNewFile();
            }
            output = new FileOutputStream(myFile);
            // The writer links the document to the file stream; it must exist before document.open
            // and before addContent, which draws on its direct content.
            pdfWriter = PdfWriter.getInstance(document, output);
            // Registered before document.open so that onEndPage also fires for the first page and
            // each page gets the background.
            pdfWriter.setPageEvent(new BgImageEventHelper());
            // Step 3 - Opening the document
            document.open();

            // Step 4 - Building the content table
            PdfPTable pdfTable = addContent();

            // Step 6 - Adding the PdfPTable to the document
            document.add(pdfTable);

            // Step 7 - Conclude the document
            document.close();

            // Reached only when every earlier step succeeded and the document has been closed, so
            // the file is fully written when the preview starts.
            mContext.startActivity(new Intent(mContext, PreviewResume.class));

        } catch (Exception e) {
            // On failure the exception text is shown in a short Toast, and the stream is closed if
            // it had been opened; the preview is skipped.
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
     * Returns one outer table: its first cell is the left-column table part1 and its second is the
     * right-column table part2. IOExceptions from bitmap loading are rethrown as
     * DocumentException. Unchecked exceptions, such as a bad number or a short date string, pass
     * straight out to createPdf's catch.
     */
    public PdfPTable addContent() throws DocumentException {
        PdfPTable table = new PdfPTable(2);

        try {
            // The widths 3.05 and 5 split the width in the ratio 3.05:8.05 and 5:8.05; on A4 (595
            // points minus 30 of margin = 565) that gives about 214 points on the left and 351 on
            // the right.
            float[] columnWidths = {3.05f, 5f};
            table.setWidths(columnWidths);
            table.setWidthPercentage(100);
            // part1 and part2 are added as nested tables, so they take their cell settings from
            // this default cell; removing this would draw borders around both columns.
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            ////////////////////////////////// PART-1//////////////////////////////////////////////////////////////
            PdfPTable part1 = new PdfPTable(1);
            part1.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            PdfPCell pictureCell = new PdfPCell();
            // The fixed height keeps 210 points for the photo row, whether the user's picture or
            // the placeholder is shown.
            pictureCell.setFixedHeight(210);

            ////////////////////////////////// PROFILE PICTURE///////////////////////////////////////////////////////////
            Uri myUri = null;

            // The stored offline path is turned into a content URI through the FileProvider whose
            // authority is the package name plus ".share". FileProvider throws
            // IllegalArgumentException if the path is outside its configured roots.
            if (profilePictureRepository.getProfilePicture() != null) {

                File newFile = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());
                myUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".share", newFile);
            }

            Bitmap bmp;

            // Without a saved picture, the bundled placeholder drawable is used, so bmp is always
            // set before compressing.
            if (myUri != null) {
                bmp = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), myUri);
            } else {
                bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_temp1);
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bitmap is re-encoded as PNG bytes because iText's Image.getInstance reads
            // encoded image data, not Android Bitmaps; PNG ignores the quality value of 100.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());
            // Forces a 70 by 70 point square whatever the source aspect ratio, so the ellipse
            // below becomes a circle.
            image.scaleAbsoluteWidth(70);
            image.scaleAbsoluteHeight(70);

            // Clip the picture into a circle
            float width = image.getScaledHeight();
            float height = image.getScaledHeight();
            // The template is a separate drawing surface from the writer's direct content; this is
            // the reason pdfWriter has to exist before addContent is called.
            PdfTemplate template = pdfWriter.getDirectContent().createTemplate(width, height);
            // The ellipse that fills the template box becomes the clipping path, and newPath then
            // discards the path so it is not stroked or filled.
            template.ellipse(0, 0, width, height);
            template.clip();
            template.newPath();
            // The matrix (width, 0, 0, height, 0, 0) stretches the image over the whole template
            // box; only the part inside the circular clip stays visible.
            template.addImage(image, width, 0, 0, height, 0, 0);

            // Wrapping the template in an Image lets the cell hold the clipped picture like any
            // other element.
            pictureCell.addElement(Image.getInstance(template));

            pictureCell.setPaddingTop(15);
            pictureCell.setPaddingRight(25);
            pictureCell.setPaddingBottom(5);
            pictureCell.setPaddingLeft(10);
            pictureCell.setBorder(Rectangle.NO_BORDER);
            part1.addCell(pictureCell);

            /////////////////////////USER NAME////////////////////////////////////////////////////////
            PdfPCell c = new PdfPCell();

            // The name is shown only when both first and last name are non-empty; for example
            // first "sam" and last "lee" print as "SAM LEE". Otherwise an empty paragraph keeps
            // the row.
            if (userInformation != null && !userInformation.getFirst_name().isEmpty() && !userInformation.getLast_name().isEmpty()) {
                Paragraph para = new Paragraph((userInformation.getFirst_name()).toUpperCase() + " " + (userInformation.getLast_name()).toUpperCase(), gFunctions.HeadingHelvetica);
                para.setAlignment(Element.ALIGN_CENTER);
                c.addElement(para);

            } else c.addElement(new Paragraph(""));

            // The fixed 32-point height keeps the name row the same size whether a name is shown
            // or not.
            c.setFixedHeight(32);
            c.setBorder(Rectangle.NO_BORDER);
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            part1.addCell(c);

            /////////////////////////USER PROFESSION////////////////////////////////////////////////////////
            c = new PdfPCell();
            c.setFixedHeight(22);
            // The profession is added without an emptiness check, so its 22-point row is always
            // present.
            Paragraph para = new Paragraph(userInformation.getProfession(), gFunctions.redFont12);
            para.setAlignment(Element.ALIGN_CENTER);
            c.addElement(para);
            c.setBorder(Rectangle.NO_BORDER);
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            part1.addCell(c);

            ///////////////////////// SKILLS////////////////////////////////////////////////////////////////////
            PdfPTable skillsTable = new PdfPTable(2);
            skillsTable.setWidths(new int[]{5, 5});
            skillsTable.setWidthPercentage(100);
            skillsTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            skillsTable.setSpacingBefore(5);

            // With a null or empty list the whole section is left out, including its heading and
            // its 190-point cell, so the sections below move up.
            if (skillList != null && skillList.size() > 0) {
                // Section heading
                PdfPCell heading = new PdfPCell();
                Paragraph p1 = new Paragraph("SKILLS", gFunctions.HeadingHelveticaWhite);
                p1.setAlignment(Element.ALIGN_CENTER);
                heading.addElement(p1);
                heading.setColspan(2);
                heading.setPaddingTop(7);
                heading.setPaddingBottom(15);
                heading.setBorder(Rectangle.NO_BORDER);
                skillsTable.addCell(heading);
                // count caps the section at four skills: after the fourth name and bar pair count
                // equals 4 and the loop breaks, so a fifth skill is never added.
                int count = 1;

                for (Skill skill : skillList) {

                    PdfPCell cell1 = new PdfPCell();
                    cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell1.addElement(new Paragraph(skill.getSkillName(), gFunctions.normalFontWhite));
                    cell1.setBorder(Rectangle.NO_BORDER);
                    cell1.setPaddingTop(7);
                    cell1.setPaddingLeft(5);

                    skillsTable.addCell(cell1);

                    PdfPCell value1 = new PdfPCell();
                    // The scale string is parsed again in each branch; 1 to 5 pick the 20 to 100
                    // percent bar images. Any other number leaves the bar cell empty, though the
                    // cell is still added so the row stays complete. A non-numeric scale throws
                    // NumberFormatException.
                    if (Integer.valueOf(skill.getSkillScale()) == 1) {
                        value1.addElement(getImage(R.drawable.prog20_temp4, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 2) {
                        value1.addElement(getImage(R.drawable.prog40_temp4, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 3) {
                        value1.addElement(getImage(R.drawable.prog60_temp4, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 4) {
                        value1.addElement(getImage(R.drawable.prog80_temp4, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 5) {
                        value1.addElement(getImage(R.drawable.prog100_temp4, 100, 15));
                    }

                    value1.setPaddingTop(12);

                    value1.setBorder(Rectangle.NO_BORDER);
                    skillsTable.addCell(value1);

                    if (count == 4)
                        break;

                    count++;
                }

                PdfPCell cell2 = new PdfPCell();
                // The fixed 190-point height keeps the skills block the same size for one to four
                // skills.
                cell2.setFixedHeight(190);
                cell2.addElement(skillsTable);
                cell2.setBorder(Rectangle.NO_BORDER);
                part1.addCell(cell2);
                part1.completeRow();
            }

            ///////////////////////////////HOBBIES//////////////////////////////////////////////////
            PdfPTable hobbiesTable = new PdfPTable(4);
            hobbiesTable.setWidths(new int[]{1, 3, 1, 3});
            hobbiesTable.setWidthPercentage(100);
            hobbiesTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            hobbiesTable.setSpacingBefore(9);

            if (hobbyList != null && hobbyList.size() > 0) {
                // Section heading
                PdfPCell cell4 = new PdfPCell();
                cell4.setColspan(4);
                cell4.setPaddingTop(9);
                cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
                Paragraph p2 = new Paragraph("HOBBIES", gFunctions.HeadingHelveticaWhite);
                p2.setAlignment(Element.ALIGN_CENTER);
                cell4.addElement(p2);
                cell4.setPaddingBottom(15);
                cell4.setBorder(Rectangle.NO_BORDER);
                hobbiesTable.addCell(cell4);

                int count = 1;

                for (Hobby hobby : hobbyList) {

                    PdfPCell cell1 = new PdfPCell();

                    // Each branch calls findHobbyIcon again with the hobby name; results 0 to 12
                    // choose an icon, and any other result leaves the icon cell empty but still
                    // added.
                    if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 0) {
                        cell1.addElement(getImage(R.drawable.heart_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 1) {
                        cell1.addElement(getImage(R.drawable.cooking_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 2) {
                        cell1.addElement(getImage(R.drawable.games_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 3) {
                        cell1.addElement(getImage(R.drawable.hiking_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 4) {
                        cell1.addElement(getImage(R.drawable.movie_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 5) {
                        cell1.addElement(getImage(R.drawable.music_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 6) {
                        cell1.addElement(getImage(R.drawable.painting_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 7) {
                        cell1.addElement(getImage(R.drawable.photo_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 8) {
                        cell1.addElement(getImage(R.drawable.reading_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 9) {
                        cell1.addElement(getImage(R.drawable.sports_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 10) {
                        cell1.addElement(getImage(R.drawable.travel_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 11) {
                        cell1.addElement(getImage(R.drawable.writing_temp_4, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 12) {
                        cell1.addElement(getImage(R.drawable.gym_temp_4, 15, 15));
                    }

                    cell1.setPaddingTop(10);
                    cell1.setBorder(Rectangle.NO_BORDER);
                    hobbiesTable.addCell(cell1);

                    PdfPCell cell2 = new PdfPCell();
                    Paragraph para2 = new Paragraph(hobby.getHobbyName(), gFunctions.normalFontWhite);
                    para2.setAlignment(Element.ALIGN_LEFT);
                    cell2.addElement(para2);
                    cell2.setBorder(Rectangle.NO_BORDER);
                    cell2.setPaddingLeft(10);

                    hobbiesTable.addCell(cell2);

                    // At most four hobbies are shown, which fills at most two rows of this
                    // four-column table.
                    if (count == 4)
                        break;

                    count++;
                }

                // Pads an unfinished last row: for three hobbies the second row has two cells, and
                // completeRow fills the other two with default, borderless cells.
                hobbiesTable.completeRow();

                PdfPCell cell3 = new PdfPCell();
                cell3.setColspan(2);
                // The fixed 130-point height keeps the hobby block the same size whether it has
                // one row or two.
                cell3.setFixedHeight(130);
                cell3.addElement(hobbiesTable);
                cell3.setBorder(Rectangle.NO_BORDER);
                part1.addCell(cell3);
            }

            /////////////////////////////////////////////////////PERSONAL INFORMATION///////////////////////////////////////
            PdfPTable personalInfor = new PdfPTable(2);
            personalInfor.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            personalInfor.setWidths(new int[]{2, 11});
            personalInfor.setSpacingBefore(10);

            PdfPCell c1 = new PdfPCell();
            c1.setVerticalAlignment(Element.ALIGN_MIDDLE);

            Paragraph p2 = new Paragraph("CONTACT", gFunctions.HeadingHelveticaWhite);
            p2.setAlignment(Element.ALIGN_CENTER);
            c1.addElement(p2);
            c1.setBorder(Rectangle.NO_BORDER);

            c1.setColspan(2);
            c1.setPaddingTop(7);
            c1.setPaddingLeft(15);
            c1.setPaddingBottom(0);

            personalInfor.addCell(c1);

            // Each contact row is added only when its field is non-empty. isEmpty is called
            // directly on each getter, so these fields must not be null.
            if (!userInformation.getMobile_number().isEmpty()) {
                PdfPCell c2 = new PdfPCell();
                c2.addElement(getImage(R.drawable.phone_temp4, 15, 15));
                c2.setPaddingTop(20);

                c2.setBorder(Rectangle.NO_BORDER);

                personalInfor.addCell(c2);

                c1 = new PdfPCell();
                c1.setPaddingTop(15);
                c1.setVerticalAlignment(Element.ALIGN_TOP);
                c1.addElement(new Paragraph(userInformation.getMobile_number(), gFunctions.normalFontWhite));
                c1.setBorder(Rectangle.NO_BORDER);

                personalInfor.addCell(c1);
            }

            if (!userInformation.getAddress().isEmpty()) {
                c1 = new PdfPCell();
                c1.addElement(getImage(R.drawable.home_temp4, 15, 15));
                c1.setPaddingTop(10);

                c1.setBorder(Rectangle.NO_BORDER);

                personalInfor.addCell(c1);

                c1 = new PdfPCell();
                c1.setVerticalAlignment(Element.ALIGN_TOP);
                c1.addElement(new Paragraph(userInformation.getAddress(), gFunctions.normalFontWhite));
                c1.setBorder(Rectangle.NO_BORDER);

                // Like the phone row, the icon cell and text cell are always added as a pair,
                // which keeps the two-column rows aligned.
                personalInfor.addCell(c1);
            }

            if (!userInformation.getEmail().isEmpty()) {
                c1 = new PdfPCell();
                c1.addElement(getImage(R.drawable.email_temp4, 15, 15));
                c1.setPaddingTop(10);
                c1.setBorder(Rectangle.NO_BORDER);

                personalInfor.addCell(c1);


                c1 = new PdfPCell();
                c1.setVerticalAlignment(Element.ALIGN_TOP);
                c1.addElement(new Paragraph(userInformation.getEmail(), gFunctions.normalFontWhite));
                c1.setBorder(Rectangle.NO_BORDER);

                personalInfor.addCell(c1);
            }

            if (!userInformation.getWebsite_portfolio().isEmpty()) {
                c1 = new PdfPCell();
                c1.addElement(getImage(R.drawable.wesite_temp4, 15, 15));
                c1.setPaddingTop(10);
                c1.setBorder(Rectangle.NO_BORDER);

                personalInfor.addCell(c1);


                c1 = new PdfPCell();
                c1.setVerticalAlignment(Element.ALIGN_TOP);
                c1.addElement(new Paragraph(userInformation.getWebsite_portfolio(), gFunctions.normalFontWhite));
                c1.setBorder(Rectangle.NO_BORDER);

                personalInfor.addCell(c1);
            }

            c1 = new PdfPCell();
            // The fixed 175-point height keeps the contact block the same size whether it has zero
            // or four rows.
            c1.setFixedHeight(175);
            c1.addElement(personalInfor);
            // A negative left padding pulls the nested contact table 15 points to the left inside
            // this cell.
            c1.setPaddingLeft(-15);
            c1.setBorder(Rectangle.NO_BORDER);
            part1.addCell(c1);

            part1.completeRow();
            // The finished left column becomes the first cell of the outer two-column table.
            table.addCell(part1);
            //////////////////////////////////////////////////part-2//////////////////////////////////////////////
            PdfPTable part2 = new PdfPTable(1);
            part2.setWidthPercentage(100);
            part2.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // Objective section
            PdfPTable objectiveTable = new PdfPTable(1);
            objectiveTable.setWidthPercentage(100);
            objectiveTable.setSpacingBefore(7);
            objectiveTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // The objective heading and text appear only when a non-null summary has non-empty
            // about-me text. The 140-point wrapper cell below is added either way, so that space
            // stays blank without a summary.
            if (summary != null && summary.getAbout_me() != null && !summary.getAbout_me().isEmpty()) {
                // The banner is scaled to fit within 360 by 52 points; WatermarkedCell then writes
                // the title centred 100 points right of the cell's left edge and 31 points below
                // its top.
                PdfPCell cell5 = new PdfPCell(getImage(R.drawable.bar_temp4, 360, 52));
                cell5.setCellEvent(new WatermarkedCell("OBJECTIVE", 100, -31, gFunctions.HeadingHelveticaWhite));
                cell5.setColspan(2);
                cell5.setPaddingBottom(5);
                cell5.setBorder(Rectangle.NO_BORDER);
                objectiveTable.addCell(cell5);

                PdfPCell summary_section = new PdfPCell();
                Paragraph aboutMe = new Paragraph((summary.getAbout_me()), gFunctions.normalFont);
                aboutMe.setAlignment(Element.ALIGN_JUSTIFIED);
                summary_section.setPaddingLeft(30);
                summary_section.addElement(aboutMe);
                summary_section.setBorder(Rectangle.NO_BORDER);
                objectiveTable.addCell(summary_section);
            }

            PdfPCell cell5 = new PdfPCell();
            cell5.setFixedHeight(140);
            cell5.addElement(objectiveTable);
            cell5.setBorder(Rectangle.NO_BORDER);
            part2.addCell(cell5);

            // Education section
            PdfPTable educationTable = new PdfPTable(3);
            educationTable.setWidths(new int[]{1, 2, 6});
            educationTable.setWidthPercentage(100);
            educationTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            if (educationInfoList != null && educationInfoList.size() > 0) {

                // Sorts newest first by the text from index 6 of the completion date, compared
                // case-insensitively as text. For example "abcdef2021" sorts before "abcdef2019"
                // because two.compareTo(one) is positive. A date shorter than six characters
                // throws StringIndexOutOfBoundsException.
                Collections.sort(educationInfoList, new Comparator<EducationInfo>() {
                    @Override
                    public int compare(EducationInfo o1, EducationInfo o2) {
                        String one = o1.getCompletion_date().substring(6);
                        String two = o2.getCompletion_date().substring(6);
                        return two.compareToIgnoreCase(one);
                    }
                });

                PdfPCell educationHeading = new PdfPCell(getImage(R.drawable.bar_temp4, 360, 52));
                educationHeading.setCellEvent(new WatermarkedCell("EDUCATION", 100, -31, gFunctions.HeadingHelveticaWhite));
                educationHeading.setColspan(3);
                educationHeading.setPaddingBottom(5);
                educationHeading.setBorder(Rectangle.NO_BORDER);
                educationTable.addCell(educationHeading);

                int count = 1;

                for (EducationInfo educationInfo : educationInfoList) {
                    PdfPCell pdfPCell = new PdfPCell();
                    pdfPCell.setBorder(Rectangle.NO_BORDER);
                    pdfPCell.setPaddingLeft(20);
                    pdfPCell.setPaddingTop(15);
                    pdfPCell.addElement(getImage(R.drawable.dot_temp4, 10, 10));
                    educationTable.addCell(pdfPCell);

                    pdfPCell = new PdfPCell();
                    // The date shown is its first three characters followed by everything from
                    // index 6, so "abcdef2019" prints as "abc2019".
                    pdfPCell.addElement(new Paragraph(educationInfo.getCompletion_date().substring(0, 3) + educationInfo.getCompletion_date().substring(6), gFunctions.normalFontDarkGray12));
                    pdfPCell.setBorder(Rectangle.NO_BORDER);
                    pdfPCell.setPaddingTop(5);
                    educationTable.addCell(pdfPCell);

                    pdfPCell = new PdfPCell();
                    pdfPCell.addElement(new Paragraph(educationInfo.getDegree_title(), gFunctions.normalFontDarkGray));
                    pdfPCell.addElement(new Paragraph(educationInfo.getInstitute(), gFunctions.redFont));
                    // This paragraph has no font argument, so it uses iText's default font, unlike
                    // the two lines above it.
                    pdfPCell.addElement(new Paragraph(educationInfo.getDegree_level() + "  (" + educationInfo.getMajor_subjects() + " )"));
                    pdfPCell.setBorder(Rectangle.NO_BORDER);
                    educationTable.addCell(pdfPCell);

                    // Only the first three entries after sorting are shown, so any older ones are
                    // left out.
                    if (count == 3)
                        break;

                    count++;
                }
                // Unlike the objective section, education adds no row at all when the list is
                // empty, so the sections below move up.
                part2.addCell(educationTable);
            }

            // Experience section
            PdfPTable experienceTable = new PdfPTable(3);
            experienceTable.setWidths(new int[]{1, 2, 6});
            experienceTable.setWidthPercentage(100);
            experienceTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            experienceTable.setSpacingBefore(5);

            if (workExperienceList != null && workExperienceList.size() > 0) {

                // Same newest-first ordering as education, keyed on the text from index 6 of the
                // duration end date.
                Collections.sort(workExperienceList, new Comparator<WorkExperience>() {
                    @Override
                    public int compare(WorkExperience o1, WorkExperience o2) {
                        String one = o1.getDurationTo().substring(6);
                        String two = o2.getDurationTo().substring(6);
                        return two.compareToIgnoreCase(one);
                    }
                });

                PdfPCell experienceHeading = new PdfPCell(getImage(R.drawable.bar_temp4, 360, 52));
                // The longer title uses an x offset of 120 instead of 100; the text is centred on
                // that point.
                experienceHeading.setCellEvent(new WatermarkedCell("WORK EXPERIENCE", 120, -31, gFunctions.HeadingHelveticaWhite));
                experienceHeading.setColspan(3);
                experienceHeading.setPaddingBottom(5);
                experienceHeading.setBorder(Rectangle.NO_BORDER);
                experienceTable.addCell(experienceHeading);

                int count = 1;

                for (WorkExperience experience : workExperienceList) {

                    PdfPCell pdfPCell = new PdfPCell(getImage(R.drawable.dot_temp4, 10, 10));
                    pdfPCell.setBorder(Rectangle.NO_BORDER);
                    pdfPCell.setPaddingTop(15);
                    pdfPCell.setPaddingLeft(20);
                    experienceTable.addCell(pdfPCell);

                    pdfPCell = new PdfPCell();
                    // Shows the suffix from index 6 of both dates joined by a dash, so
                    // "abcdef2015" and "abcdef2019" print as "2015-2019".
                    pdfPCell.addElement(new Paragraph(experience.getDurationFrom().substring(6) + "-" + experience.getDurationTo().substring(6), gFunctions.normalFontDarkGray12));
                    pdfPCell.setBorder(Rectangle.NO_BORDER);
                    pdfPCell.setPaddingTop(5);
                    experienceTable.addCell(pdfPCell);

                    pdfPCell = new PdfPCell();
                    pdfPCell.addElement(new Paragraph(experience.getDesignation() + "  " + experience.getCompany(), gFunctions.redFont));
                    pdfPCell.addElement(new Paragraph(experience.getCityName() + " - " + experience.getCountry()));
                    pdfPCell.setBorder(Rectangle.NO_BORDER);
                    experienceTable.addCell(pdfPCell);

                    // At most three work entries are printed, taken from the most recent after
                    // sorting.
                    if (count == 3)
                        break;

                    count++;
                }

                part2.addCell(experienceTable);
            }

            // Award section
            PdfPTable awardTable = new PdfPTable(2);
            awardTable.setWidths(new int[]{2, 7});
            awardTable.setWidthPercentage(100);
            awardTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            awardTable.setSpacingBefore(5);

            if (awardList != null && awardList.size() > 0) {

                // Awards are sorted the same way, newest first by the award date text from index
                // 6.
                Collections.sort(awardList, new Comparator<Award>() {
                    @Override
                    public int compare(Award o1, Award o2) {
                        String one = o1.getAward_date().substring(6);
                        String two = o2.getAward_date().substring(6);
                        return two.compareToIgnoreCase(one);
                    }
                });

                PdfPCell awardHeading = new PdfPCell(getImage(R.drawable.bar_temp4, 360, 52));
                awardHeading.setCellEvent(new WatermarkedCell("AWARDS", 80, -31, gFunctions.HeadingHelveticaWhite));
                awardHeading.setColspan(2);
                awardHeading.setPaddingBottom(5);
                awardHeading.setBorder(Rectangle.NO_BORDER);
                awardTable.addCell(awardHeading);

                int count = 1;

                for (Award award : awardList) {

                    PdfPCell pdfPCell = new PdfPCell(getImage(R.drawable.dot_temp4, 10, 10));
                    pdfPCell.setPaddingTop(15);
                    pdfPCell.setBorder(Rectangle.NO_BORDER);
                    pdfPCell.setPaddingLeft(20);
                    awardTable.addCell(pdfPCell);

                    pdfPCell = new PdfPCell();
                    pdfPCell.addElement(new Paragraph(award.getAward_title(), gFunctions.normalFontDarkGray));
                    // The date in brackets uses the same first-three-plus-index-6 format as
                    // education, e.g. "abcdef2019" becomes "abc2019".
                    pdfPCell.addElement(new Paragraph(award.getAward_authority() + "  ( " + award.getAward_date().substring(0, 3) + award.getAward_date().substring(6) + " )"));
                    pdfPCell.setBorder(Rectangle.NO_BORDER);
                    awardTable.addCell(pdfPCell);

                    // Only two awards are shown, the most recent ones after sorting.
                    if (count == 2)
                        break;

                    count++;
                }

                part2.addCell(awardTable);
            }

            part2.completeRow();
            // The right column becomes the second cell of the outer table, next to part1.
            table.addCell(part2);

        } catch (IOException e) {
            // Wrapping keeps the method's signature to DocumentException, which createPdf catches
            // with everything else.
            throw new DocumentException(e);
        }
        // Fills any unfinished row of the outer table with default cells so the table is complete
        // when it is returned.
        table.completeRow();
        return table;
    }

    /**
     * Loads a drawable, re-encodes it as PNG bytes for iText and scales it to fit inside w by h
     * points. On BadElementException or IOException it prints the stack trace and returns null,
     * which callers pass on without a check.
     */
    public Image getImage(int id, int w, int h) {
        Image image = null;
        try {
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), id);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            image = Image.getInstance(stream.toByteArray());
            // scaleToFit keeps the aspect ratio: a 200 by 50 image asked to fit 100 by 15 uses the
            // smaller factor, 0.3, and becomes 60 by 15.
            image.scaleToFit(w, h);
        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Page event that paints the background drawable over each whole page as the page ends.
     */
    class BgImageEventHelper extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                // The drawable is decoded again for every page, with the A4 point size 595 by 842
                // as the requested dimensions.
                Bitmap bmp = gFunctions.decodeSampledBitmapFromResource(mContext.getResources(), R.drawable.bg_temp4, 595, 842);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image image = Image.getInstance(stream.toByteArray());
                float width = document.getPageSize().getWidth();
                float height = document.getPageSize().getHeight();
                // Drawing on the direct content under layer puts the image beneath the table. The
                // matrix (width, 0, 0, height, 0, 0) stretches it to the page's full width and
                // height.
                writer.getDirectContentUnder().addImage(image, width, 0, 0, height, 0, 0);
            } catch (Exception e) {
                // Errors are only printed, so a failed background never stops the document from
                // being written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Cell event that writes a text title at a fixed offset from the cell's top-left corner each
     * time the cell is laid out; here it labels the banner-image section headings.
     */
    class WatermarkedCell implements PdfPCellEvent {
        String watermark;
        int x;
        int y;
        Font font;

        /**
         * x is added to the cell's left edge and y to its top edge; a negative y moves the text
         * down into the cell.
         */
        public WatermarkedCell(String watermark, int x, int y, Font font) {
            this.watermark = watermark;
            this.x = x;
            this.font = font;
            this.y = y;
        }

        @Override
        public void cellLayout(PdfPCell cell, Rectangle rect,
                               PdfContentByte[] canvas) {
            Phrase myText = new Phrase(watermark, font);
            // Writes on the table's text canvas with centre alignment and no rotation. For a cell
            // whose left is 200 and top is 700, with x 100 and y -31, the text is centred at (300,
            // 669).
            ColumnText.showTextAligned(canvas[PdfPTable.TEXTCANVAS],
                    Element.ALIGN_CENTER, myText, rect.getLeft() + x, rect.getTop() + y, 0);
        }
    }
}
