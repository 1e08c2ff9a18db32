/*
 * Builds a two-column A4 résumé PDF from the user's saved data and then opens the preview screen.
 * The constructor loads every section from its repository into fields, then calls createPdf.
 * createPdf opens the output file and the iText writer, then adds the single table that addContent
 * returns. addContent needs the pdfWriter that createPdf sets, so it must run inside createPdf
 * after the writer exists. The table's narrow left column holds the photo, name, profession, about
 * text, contacts and hobbies; the wider right column holds education, work, awards and skills. Two
 * nested event classes draw the section-title text over each heading bar and the full-page
 * background image.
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

public class Template2 {
    /**
     * Created afresh in each createPdf call and closed there once the content has been added.
     */
    private Document document;
    private UserInformationRepository userInformationRepository;
    /**
     * Output folder is a dot-named directory at the root of external storage; each run writes the
     * same file, test_file.pdf, inside it.
     */
    private File pdfFolder = new File(Environment.getExternalStorageDirectory(), ".resumePdf");
    /**
     * Set in createPdf before addContent runs; addContent reads it to build the circular photo
     * template, so calling addContent first would hit a null writer.
     */
    private PdfWriter pdfWriter;
    private Context mContext;
    private ProfilePictureRepository profilePictureRepository;

    /**
     * Section data is loaded once in the constructor and read by addContent; the education, work
     * and award lists are sorted in place there, so the repository's order is lost after
     * rendering.
     */
    private UserInformation userInformation;
    private List<Skill> skillList;
    private List<EducationInfo> educationInfoList;
    private List<WorkExperience> workExperienceList;
    private Summary summary;
    private List<Hobby> hobbyList;
    private List<Award> awardList;


    /**
     * Loads all sections before createPdf, because addContent reads these fields directly and
     * never queries the repositories itself, except for the profile picture.
     */
    public Template2(Context mContext) {
        this.mContext = mContext;
        profilePictureRepository = new ProfilePictureRepository(mContext);
        userInformationRepository = new UserInformationRepository(mContext);
        userInformation = userInformationRepository.getUserInformationByUserId();
        SummaryRepository summaryRepository = new SummaryRepository(mContext);
        summary = summaryRepository.getSummaryByUserId();
        SkillRepository skillRepository = new SkillRepository(mContext);
        skillList = skillRepository.getAllSkillsByUserId();
        EducationInfoRepository educationInfoRepository = new EducationInfoRepository(mContext);
        educationInfoList = educationInfoRepository.getAllEducationInfoByUserId();
        WorkExperienceRepository workExperienceRepository = new WorkExperienceRepository(mContext);
        workExperienceList = workExperienceRepository.getAllWorkExperiencesByUserId();
        HobbyRepository hobbyRepository = new HobbyRepository(mContext);
        hobbyList = hobbyRepository.getAllHobbysByUserId();
        AwardRepository awardRepository = new AwardRepository(mContext);
        awardList = awardRepository.getAllAwardsByUserId();

        // Only the user record gets a fallback; addContent calls getAddress, getEmail and the
        // other getters on it without null checks. Summary and the lists may stay null because
        // addContent checks each of them before use.
        if (userInformation == null) {
            userInformation = new UserInformation("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }

        // The whole PDF is generated and the preview activity launched as a side effect of
        // construction, so creating a Template2 is enough to produce the file.
        createPdf();

    }

    /**
     * Order matters: the document and writer are bound and the page event is registered before
     * open, content is added, and close writes out the file before the preview is started. Any
     * exception, including a NumberFormatException or StringIndexOutOfBoundsException raised while
     * laying out, ends here as a toast.
     */
    private void createPdf() {
        FileOutputStream output = null;
        try {
            // Margins are left 15, right 15, top 10 and bottom 10 points on an A4 page.
            document = new Document(PageSize.A4, 15, 15, 10, 10);

            // The folder is created only when it is missing; mkdir makes just this last level.
            if (!pdfFolder.exists()) {
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }
            File myFile = new File(pdfFolder + "/test_file.pdf");

            // Any previous PDF is removed and a new empty file is created, so the preview never
            // shows stale content from an earlier template.
            if (myFile.exists())
                myFile.delete();

            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            output = new FileOutputStream(myFile);
            // The page event is set before document.open so that onEndPage fires for every page,
            // including the first.
            pdfWriter = PdfWriter.getInstance(document, output);
            pdfWriter.setPageEvent(new BgImageEventHelper());
            document.open();
            // The full layout is a single outer table; nothing else is added to the document.
            document.add(addContent());
            document.close();
            // The preview starts only after close, so the file on disk is complete when it is
            // read.
            mContext.startActivity(new Intent(mContext, PreviewResume.class));
        } catch (Exception e) {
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
     * Builds the outer two-column table. The side column is one single-column table of
     * fixed-height cells; the main column stacks section tables, each added only when its data is
     * non-empty. The four lists are capped at 4 hobbies, 3 education entries, 3 jobs, 2 awards and
     * 3 skills. IOExceptions from image loading are rethrown as DocumentException.
     */
    public PdfPTable addContent() throws DocumentException {

        PdfPTable templateTable = new PdfPTable(2);


        try {
            // Relative widths 2:4 give the side column one third of the page width and the main
            // column two thirds.
            templateTable.setWidths(new int[]{2, 4});
            templateTable.setWidthPercentage(100);
            templateTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            /////////////////////////////////////////// SIDE CONTANER///////////////////////////////////////////////////


            //side container
            PdfPTable sideTable = new PdfPTable(1);
            sideTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            //PHOTO
            PdfPCell cell_1 = new PdfPCell();
            // A fixed height keeps the photo block at 180 points whatever the image size, so the
            // sections below start at a set position.
            cell_1.setFixedHeight(180);


            Uri imageUri = null;
            // The stored picture path is turned into a content URI through FileProvider, which
            // needs a provider registered under the package name plus ".share".
            if(profilePictureRepository.getProfilePicture()!=null){
                File image = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());
                imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".share",image);
            }
            Bitmap largeIcon= null;
            if(imageUri!=null){
                // With a saved picture the bitmap is read through the content resolver; otherwise
                // the bundled placeholder drawable is used.
                largeIcon = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), imageUri);
            }else{
                largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_temp1);
            }

            ByteArrayOutputStream stream9 = new ByteArrayOutputStream();
            // The bitmap is re-encoded as PNG bytes because iText's Image.getInstance takes
            // encoded image data, not an Android Bitmap; the quality value has no effect on
            // lossless PNG.
            largeIcon.compress(Bitmap.CompressFormat.PNG, 100 , stream9);
            Image image_fac = Image.getInstance(stream9.toByteArray());
            // Both dimensions are forced to 100 points, so a non-square photo is stretched rather
            // than cropped.
            image_fac.scaleAbsoluteWidth(100);
            image_fac.scaleAbsoluteHeight(100);

            // Both sides take the scaled height, which is 100, so the template is 100 by 100
            // points.
            float w = image_fac.getScaledHeight();
            float h = image_fac.getScaledHeight();

            // clip the photo to a circle
            PdfTemplate template = pdfWriter.getDirectContent().createTemplate(w, h);
            // The ellipse drawn over the full square is a circle; clip makes it the clipping path
            // and newPath discards the outline so that it is not stroked.
            template.ellipse(0, 0, w, h);
            template.clip();
            template.newPath();
            // The matrix (w, 0, 0, h, 0, 0) draws the image stretched over the whole template, and
            // only the part inside the circle shows.
            template.addImage(image_fac, w, 0, 0, h, 0, 0);

            // Wrapping the template as an Image lets the clipped photo be placed in a table cell
            // like any other image.
            cell_1.addElement(Image.getInstance(template));
            // With 40 points of left and right padding, the 100-point circle sits centred in the
            // narrow side column.
            cell_1.setPaddingTop(35);
            cell_1.setPaddingRight(40);
            cell_1.setPaddingBottom(1);
            cell_1.setPaddingLeft(40);
            cell_1.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_1.setBorder(Rectangle.NO_BORDER);

            sideTable.addCell(cell_1);


            // NAME
            PdfPCell cell_2 = new PdfPCell();
            // The name is shown only when both first and last name are non-empty; otherwise an
            // empty paragraph keeps the 52-point cell in place.
            if (userInformation != null && !userInformation.getFirst_name().isEmpty() && !userInformation.getLast_name().isEmpty()) {
                Paragraph para_2 = new Paragraph(userInformation.getFirst_name().toUpperCase() + " " + userInformation.getLast_name().toUpperCase(),
                        gFunctions.Heading2HelveticaWhite);
                para_2.setAlignment(Element.ALIGN_CENTER);
                cell_2.addElement(para_2);
            } else {
                cell_2.addElement(new Paragraph(""));
            }
            cell_2.setFixedHeight(52);
            cell_2.setBorder(Rectangle.NO_BORDER);
            cell_2.setHorizontalAlignment(Element.ALIGN_CENTER);
            sideTable.addCell(cell_2);



            // PROFESSION
            PdfPCell cell_3 = new PdfPCell();
            cell_3.setFixedHeight(22);
            // The profession has no emptiness check; an empty value simply leaves the 22-point
            // cell blank.
            Paragraph para_3 = new Paragraph(userInformation.getProfession(), gFunctions.Heading3HelveticaDCyan);
            para_3.setAlignment(Element.ALIGN_CENTER);
            cell_3.addElement(para_3);
            cell_3.setBorder(Rectangle.NO_BORDER);
            cell_3.setHorizontalAlignment(Element.ALIGN_CENTER);
            // Negative top padding pulls the profession up toward the name above it.
            cell_3.setPaddingTop(-10);

            sideTable.addCell(cell_3);


            //ABOUT Container
            PdfPTable table_about = new PdfPTable(1);
            table_about.setWidthPercentage(100);
            table_about.setSpacingBefore(7);
            table_about.getDefaultCell().setBorder(Rectangle.NO_BORDER);


            // The heading and text are added only when there is non-empty about text. The
            // container cell below is added either way, so the 160-point gap stays even without a
            // summary.
            if (summary != null && summary.getAbout_me() != null && !summary.getAbout_me().isEmpty()) {
                //Add About Heading
                PdfPCell cell_4 = new PdfPCell();
                cell_4.setVerticalAlignment(Element.ALIGN_MIDDLE);
                Paragraph para_4 = new Paragraph("ABOUT ME", gFunctions.HeadingHelveticaWhite);
                para_4.setAlignment(Element.ALIGN_CENTER);
                cell_4.addElement(para_4);
                cell_4.setBorder(Rectangle.NO_BORDER);
                table_about.addCell(cell_4);

                //ABOUT ME
                PdfPCell cell_aboutme = new PdfPCell();
                Paragraph para_aboutme = new Paragraph(summary.getAbout_me(),
                        gFunctions.normalFontWhite);
                para_aboutme.setAlignment(Element.ALIGN_JUSTIFIED);
                cell_aboutme.setPaddingTop(10);
                cell_aboutme.setPaddingRight(10);
                cell_aboutme.addElement(para_aboutme);
                cell_aboutme.setBorder(Rectangle.NO_BORDER);

                table_about.addCell(cell_aboutme);
            }

            PdfPCell about_container = new PdfPCell();
            // The fixed height means a long about text does not push the contact block down; the
            // row stays 160 points tall.
            about_container.setFixedHeight(160);
            about_container.addElement(table_about);
            about_container.setBorder(Rectangle.NO_BORDER);
            sideTable.addCell(about_container);


            //Contact Container

            PdfPTable contact_title = new PdfPTable(2);
            contact_title.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // The 2:8 split gives the icon column 20 percent of the contact table and the text
            // column 80 percent.
            contact_title.setWidths(new int[]{2, 8});
            contact_title.setSpacingBefore(13);

            //CONTACT HEADING
            PdfPCell contact_cell = new PdfPCell();
            contact_cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            Paragraph heading_contact = new Paragraph("CONTACT", gFunctions.HeadingHelveticaWhite);
            heading_contact.setAlignment(Element.ALIGN_CENTER);
            contact_cell.addElement(heading_contact);
            contact_cell.setPaddingLeft(15);
            contact_cell.setBorder(Rectangle.NO_BORDER);
            // Spanning both columns puts the heading on its own row above the icon and text pairs.
            contact_cell.setColspan(2);
            contact_title.addCell(contact_cell);

            // Each contact line adds an icon cell and a text cell, filling one row of the
            // two-column table; a field is skipped entirely when it is empty, so the remaining
            // lines move up.
            if (!userInformation.getAddress().isEmpty()) {
                //LOCATION
                PdfPCell cell8 = new PdfPCell();
                cell8.addElement(getImage(R.drawable.location_temp2, 15, 15));
                // This extra top padding on the icon cell offsets it against the address text
                // cell, which has its own 15-point top padding.
                cell8.setPaddingTop(20);
                cell8.setBorder(Rectangle.NO_BORDER);

                contact_title.addCell(cell8);

                PdfPCell cell_9 = new PdfPCell();
                cell_9.setPaddingTop(15);
                cell_9.setVerticalAlignment(Element.ALIGN_TOP);
                cell_9.addElement(new Paragraph(userInformation.getAddress(), gFunctions.normalFontWhite));
                cell_9.setBorder(Rectangle.NO_BORDER);
                contact_title.addCell(cell_9);
            }

            // Phone, email and website follow the same pattern with 10 points of icon padding and
            // no padding on the text cell.
            if (!userInformation.getMobile_number().isEmpty()) {

                //PHONE
                PdfPCell cell_10 = new PdfPCell();
                cell_10.addElement(getImage(R.drawable.phone_temp2, 15, 15));
                cell_10.setPaddingTop(10);
                cell_10.setBorder(Rectangle.NO_BORDER);
                contact_title.addCell(cell_10);

                PdfPCell cell_11 = new PdfPCell();
                cell_11.setVerticalAlignment(Element.ALIGN_TOP);
                cell_11.addElement(new Paragraph(userInformation.getMobile_number(), gFunctions.normalFontWhite));
                cell_11.setBorder(Rectangle.NO_BORDER);
                contact_title.addCell(cell_11);
            }
            if (!userInformation.getEmail().isEmpty()) {

                //Email
                PdfPCell cell12 = new PdfPCell();
                cell12.addElement(getImage(R.drawable.email_temp2, 15, 15));
                cell12.setPaddingTop(10);
                cell12.setBorder(Rectangle.NO_BORDER);
                contact_title.addCell(cell12);

                PdfPCell cell13 = new PdfPCell();
                cell13.setVerticalAlignment(Element.ALIGN_TOP);
                cell13.addElement(new Paragraph(userInformation.getEmail(), gFunctions.normalFontWhite));
                cell13.setBorder(Rectangle.NO_BORDER);
                contact_title.addCell(cell13);
            }

            if (!userInformation.getWebsite_portfolio().isEmpty()) {
                //Website
                PdfPCell cell14 = new PdfPCell();
                cell14.addElement(getImage(R.drawable.website_temp2, 15, 15));
                cell14.setPaddingTop(10);
                cell14.setBorder(Rectangle.NO_BORDER);

                contact_title.addCell(cell14);

                PdfPCell cell15 = new PdfPCell();
                cell15.setVerticalAlignment(Element.ALIGN_TOP);
                cell15.addElement(new Paragraph(userInformation.getWebsite_portfolio(), gFunctions.normalFontWhite));
                cell15.setBorder(Rectangle.NO_BORDER);
                contact_title.addCell(cell15);
            }


            PdfPCell cell16 = new PdfPCell();
            // The contact block is held at 186 points whatever the number of contact lines, and
            // the negative left padding shifts it 20 points toward the page edge.
            cell16.setFixedHeight(186);
            cell16.setPaddingLeft(-20);

            cell16.addElement(contact_title);
            cell16.setBorder(Rectangle.NO_BORDER);
            sideTable.addCell(cell16);


            //Hobbies

            PdfPTable table_hobby = new PdfPTable(2);
            // This table holds only the HOBBIES heading; it is created whether or not there are
            // hobbies but is added to the side column only inside the check below.
            table_hobby.setWidths(new int[]{1, 9});
            table_hobby.setWidthPercentage(100);
            table_hobby.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table_hobby.setSpacingBefore(13);
            table_hobby.setSpacingAfter(10);

            // The whole hobby block, heading included, is skipped when the list is null or empty.
            if(hobbyList!=null && hobbyList.size()>0) {


                //hobby heading
                PdfPCell hobby_heading = new PdfPCell();
                hobby_heading.setColspan(2);
                hobby_heading.setVerticalAlignment(Element.ALIGN_MIDDLE);
                Paragraph hobby_text = new Paragraph("HOBBIES", gFunctions.HeadingHelveticaWhite);
                hobby_text.setAlignment(Element.ALIGN_CENTER);
                hobby_heading.addElement(hobby_text);
                hobby_heading.setBorder(Rectangle.NO_BORDER);
                table_hobby.addCell(hobby_heading);

                // The heading table is placed in a cell that spans both columns; the side table
                // has a single column, so the span has no further effect there.
                PdfPCell heading_table = new PdfPCell();
                heading_table.setColspan(2);
                heading_table.addElement(table_hobby);
                heading_table.setBorder(Rectangle.NO_BORDER);
                sideTable.addCell(heading_table);

                PdfPTable table_hobby_page = new PdfPTable(2);
                // Hobby rows use a 1:6 split of icon column to name column.
                table_hobby_page.setWidths(new int[]{1, 6});
                table_hobby_page.setWidthPercentage(100);
                table_hobby_page.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                table_hobby_page.setSpacingBefore(0);

                // The counter starts at 1 and is checked after each row is added, so the loop
                // stops after the fourth hobby: i is 1, 2 and 3 on the first three rows and 4 on
                // the fourth, which triggers the break.
                int i=1;

                for (Hobby hobby : hobbyList) {

                    PdfPCell hobby_cell_1 = new PdfPCell();

                    // findHobbyIcon is called again in each else-if branch. Results 0 through 12
                    // each select one icon; any other result leaves the icon cell empty, while the
                    // name cell is still added.
                    if(gFunctions.findHobbyIcon(hobby.getHobbyName())==0){
                        hobby_cell_1.addElement(getImage(R.drawable.heart_temp_2, 15, 15));
                    }
                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==1){
                        hobby_cell_1.addElement(getImage(R.drawable.cooking_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==2){
                        hobby_cell_1.addElement(getImage(R.drawable.games_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==3){
                        hobby_cell_1.addElement(getImage(R.drawable.hiking_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==4){
                        hobby_cell_1.addElement(getImage(R.drawable.movies_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==5){
                        hobby_cell_1.addElement(getImage(R.drawable.music_temp_2, 15, 15));
                    }


                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==6){
                        hobby_cell_1.addElement(getImage(R.drawable.painting_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==7){
                        hobby_cell_1.addElement(getImage(R.drawable.photo_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==8){
                        hobby_cell_1.addElement(getImage(R.drawable.reading_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==9){
                        hobby_cell_1.addElement(getImage(R.drawable.sports_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==10){
                        hobby_cell_1.addElement(getImage(R.drawable.travel_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==11){
                        hobby_cell_1.addElement(getImage(R.drawable.writing_temp_2, 15, 15));
                    }

                    else if(gFunctions.findHobbyIcon(hobby.getHobbyName())==12){
                        hobby_cell_1.addElement(getImage(R.drawable.gym_temp_2, 15, 15));
                    }

                    hobby_cell_1.setPaddingTop(8);
                    hobby_cell_1.setBorder(Rectangle.NO_BORDER);
                    table_hobby_page.addCell(hobby_cell_1);

                    PdfPCell hobby_cell_2 = new PdfPCell();
                    Paragraph para2 = new Paragraph(hobby.getHobbyName(), gFunctions.normalFontWhite);
                    para2.setAlignment(Element.ALIGN_LEFT);
                    hobby_cell_2.addElement(para2);
                    hobby_cell_2.setBorder(Rectangle.NO_BORDER);
                    hobby_cell_2.setPaddingLeft(10);
                    table_hobby_page.addCell(hobby_cell_2);

                    if (i == 4) {
                        break;
                    }

                    i=i+1;

                }
                // completeRow fills an unfinished row with default cells, so a partly filled table
                // is still rendered.
                table_hobby_page.completeRow();

                PdfPCell cell_hobby = new PdfPCell();
                cell_hobby.setColspan(2);
                cell_hobby.addElement(table_hobby_page);
                cell_hobby.setBorder(Rectangle.NO_BORDER);
                sideTable.addCell(cell_hobby);
            }

            // The side column is complete here; adding it as one cell fills the left column of the
            // outer table.
            sideTable.completeRow();
            templateTable.addCell(sideTable);


            ////////////////////////////// MAIN CONTANER/////////////////////////////////////////////


            //main container
            PdfPTable mainTable = new PdfPTable(1);
            // The main column is a single-column table; each section table below becomes one row
            // of it.
            mainTable.setWidthPercentage(100);
            mainTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // EDUCATION CONTAINER
            PdfPTable educationTable = new PdfPTable(2);

            // A 2:7 split gives the bullet column about 22 percent of the main column's width and
            // the details column the rest.
            educationTable.setWidths(new int[]{2, 7});
            educationTable.setWidthPercentage(100);
            educationTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);


            int count = 1;
            // Education is skipped entirely, heading included, when the list is null or empty.
            if(educationInfoList!=null && educationInfoList.size()>0) {

                // sort by completion year, latest first
                Collections.sort(educationInfoList, new Comparator<EducationInfo>() {
                    @Override
                    public int compare(EducationInfo s1, EducationInfo s2) {
                        // Sorts in descending order by comparing, case-insensitively, the text
                        // from index 6 of each completion date. With four-digit years such as 2021
                        // and 2019, 2021 sorts first. A date shorter than 6 characters throws
                        // StringIndexOutOfBoundsException.
                        return s2.getCompletion_date().substring(6).compareToIgnoreCase(s1.getCompletion_date().substring(6));
                    }
                });

                //EDUCATION HEADING

                PdfPCell cell20 = new PdfPCell(getImage(R.drawable.bar_bg_temp2, 200, 60));
                Font font = gFunctions.normalFont;
                // The heading cell shows the bar image, and the event draws the title centred 100
                // points right of the cell's left edge and 33 points below its top, over the bar.
                // The x value differs per heading: 100 here, 120 for work, 80 for awards and
                // skills.
                PdfPCellEvent event = new WatermarkedCell("EDUCATION", 100, -33, font);
                cell20.setCellEvent(event);
                cell20.setColspan(2);
                cell20.setPaddingBottom(5);
                cell20.setBorder(Rectangle.NO_BORDER);
                educationTable.addCell(cell20);


                for (EducationInfo educationInfo : educationInfoList) {

                    PdfPCell cell21 = new PdfPCell();
                    cell21.setBorder(Rectangle.NO_BORDER);
                    // The 50-point left padding pushes the 10-point dot toward the right side of
                    // the bullet column, next to the text.
                    cell21.setPaddingLeft(50);
                    cell21.setPaddingTop(15);
                    cell21.addElement(getImage(R.drawable.dot_temp2, 10, 10));
                    educationTable.addCell(cell21);


                    PdfPCell cell22 = new PdfPCell();
                    // The date shown is characters 0 to 2 followed by the text from index 6, so a
                    // date must have at least 6 characters or substring throws.
                    Paragraph graduationYear = new Paragraph(educationInfo.getDegree_title()+"  (" +" "+ educationInfo.getCompletion_date().substring(0, 3) + educationInfo.getCompletion_date().substring(6)+" )", gFunctions.normalFontDarkGray);
                    cell22.addElement(graduationYear);
                    // These two lines use the default font, unlike the dark gray title line above
                    // them.
                    cell22.addElement(new Paragraph(educationInfo.getDegree_level()+"  (" +educationInfo. getMajor_subjects()+" )"));
                    cell22.addElement(new Paragraph(educationInfo.getInstitute()+"  (" +educationInfo.getPercentageGPA()+" )"));
                    cell22.setBorder(Rectangle.NO_BORDER);
                    educationTable.addCell(cell22);


                    // After the third entry the loop breaks, so at most the three latest entries
                    // by the sort above are listed.
                    if (count == 3) {
                        break;
                    }
                    count = count + 1;
                }
                // The education table is added to the main column only inside the check, so no
                // empty section is drawn.
                mainTable.addCell(educationTable);
            }

            // WORK_EXPERIENCE CONTAINER
            PdfPTable work_experience = new PdfPTable(2);
            work_experience.setWidths(new int[]{2, 7});
            work_experience.setWidthPercentage(100);
            work_experience.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            work_experience.setSpacingBefore(5);

            int count2 = 1;

            // Work experience is skipped entirely when the list is null or empty.
            if(workExperienceList!=null && workExperienceList.size()>0) {

                // Sorting by latest job
                Collections.sort(workExperienceList, new Comparator<WorkExperience>() {
                    @Override
                    public int compare(WorkExperience s1, WorkExperience s2) {
                        // Jobs are ordered by the text from index 6 of the end date, in descending
                        // order, so the most recently ended job comes first when that text is a
                        // year.
                        return s2.getDurationTo().substring(6).compareToIgnoreCase(s1.getDurationTo().substring(6));
                    }
                });

                //EXPERIENCE HEADING
                PdfPCell cell23 = new PdfPCell(getImage(R.drawable.bar_bg_temp2, 200, 60));
                Font font2 = gFunctions.normalFont;
                // The offset is 120 because this heading's text is longer than the others.
                PdfPCellEvent event2 = new WatermarkedCell("WORK EXPERIENCE", 120, -33, font2);
                cell23.setCellEvent(event2);
                cell23.setColspan(2);
                cell23.setPaddingBottom(5);
                cell23.setBorder(Rectangle.NO_BORDER);

                work_experience.addCell(cell23);


                for (WorkExperience workExperience : workExperienceList) {

                    // Here the dot image is passed to the cell constructor rather than added with
                    // addElement, unlike the education rows.
                    PdfPCell cell24 = new PdfPCell(getImage(R.drawable.dot_temp2, 10, 10));
                    cell24.setBorder(Rectangle.NO_BORDER);
                    cell24.setPaddingTop(15);
                    cell24.setPaddingLeft(50);
                    work_experience.addCell(cell24);

                    PdfPCell cell25 = new PdfPCell();
                    Paragraph company_role = new Paragraph();
                    // Both ends of the range are cut the same way, first three characters plus the
                    // text from index 6, and joined with a dash.
                    Paragraph designation = new Paragraph(workExperience.getDesignation()+"  (" +" "+ workExperience.getDurationFrom().substring(0, 3) + workExperience.getDurationFrom().substring(6) + "-" +
                            workExperience.getDurationTo().substring(0, 3) + workExperience.getDurationTo().substring(6)+" )", gFunctions.normalFontDarkGray);
                    cell25.addElement(designation);
                    cell25.addElement(new Paragraph(workExperience.getCompany()));
                    cell25.addElement(new Paragraph(workExperience.getCityName()+" - "+workExperience.getCountry()));
                    cell25.setBorder(Rectangle.NO_BORDER);
                    work_experience.addCell(cell25);


                    // The loop stops after the third job.
                    if (count2 == 3) {
                        break;
                    }
                    count2 = count2 + 1;
                }
                mainTable.addCell(work_experience);
            }


            //AWARDS CONTAINER
            PdfPTable table_award = new PdfPTable(2);

            table_award.setWidths(new int[]{2, 7});
            table_award.setWidthPercentage(100);
            table_award.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table_award.setSpacingBefore(5);

            int count3 = 1;
            // Awards are skipped entirely when the list is null or empty.
            if(awardList!=null && awardList.size()>0) {

                // Sorting by latest award
                Collections.sort(awardList, new Comparator<Award>() {
                    @Override
                    public int compare(Award s1, Award s2) {
                        // Awards are ordered by the text from index 6 of the award date, in
                        // descending order, so later years come first.
                        return s2.getAward_date().substring(6).compareToIgnoreCase(s1.getAward_date().substring(6));
                    }
                });


                //AWARD HEADING
                PdfPCell cell26 = new PdfPCell(getImage(R.drawable.bar_bg_temp2, 200, 60));
                Font font3 = gFunctions.normalFont;
                PdfPCellEvent event3 = new WatermarkedCell("AWARDS", 80, -33, font3);
                cell26.setCellEvent(event3);
                cell26.setColspan(2);
                cell26.setPaddingBottom(5);
                cell26.setBorder(Rectangle.NO_BORDER);

                table_award.addCell(cell26);


                for (Award award : awardList) {

                    PdfPCell cell27 = new PdfPCell(getImage(R.drawable.dot_temp2, 10, 10));
                    cell27.setPaddingTop(15);
                    cell27.setBorder(Rectangle.NO_BORDER);
                    cell27.setPaddingLeft(50);
                    table_award.addCell(cell27);

                    PdfPCell cell28 = new PdfPCell();
                    Paragraph award_name = new Paragraph(award.getAward_title(), gFunctions.normalFontDarkGray);
                    cell28.addElement(award_name);
                    // The award date is shortened the same way as the other dates, and short dates
                    // throw in the same way.
                    cell28.addElement(new Paragraph(award. getAward_authority()+"  (" +" "+ award.getAward_date().substring(0, 3) + award.getAward_date().substring(6)+" )"));
                    cell28.setBorder(Rectangle.NO_BORDER);
                    table_award.addCell(cell28);


                    // The cap is two awards, one fewer than the other main sections.
                    if (count3 == 2) {
                        break;
                    }
                    count3 = count3 + 1;
                }
                mainTable.addCell(table_award);
            }

            //SKILL CONTAINER
            PdfPTable table_skill_out = new PdfPTable(2);
            // Skills use a 4:6 split so that the skill name column is wide enough beside the
            // progress bar.
            table_skill_out.setWidths(new int[]{4, 6});
            table_skill_out.setWidthPercentage(100);
            table_skill_out.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table_skill_out.setSpacingBefore(5);

            int count4 = 1;
            // Skills keep the order the repository returned; unlike the other main sections, they
            // are not sorted.
            if(skillList!=null && skillList.size()>0) {

               //SKILL HEADING
                PdfPCell cell29 = new PdfPCell(getImage(R.drawable.bar_bg_temp2, 200, 60));
                Font font4 = gFunctions.normalFont;
                PdfPCellEvent event4 = new WatermarkedCell("SKILLS", 80, -33, font4);
                cell29.setCellEvent(event4);

                cell29.setColspan(2);
                cell29.setPaddingBottom(5);
                cell29.setBorder(Rectangle.NO_BORDER);

                table_skill_out.addCell(cell29);


                for ( Skill skill : skillList) {

                    PdfPCell cell30 = new PdfPCell();
                    cell30.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell30.addElement(new Paragraph(skill.getSkillName(), gFunctions.normalFont));
                    cell30.setBorder(Rectangle.NO_BORDER);
                    // The large left padding lines the skill names up with the indented entries of
                    // the sections above.
                    cell30.setPaddingLeft(55);
                    table_skill_out.addCell(cell30);

                    PdfPCell cell31 = new PdfPCell();
                    // The scale string is parsed as an integer; values 1 to 5 choose a bar image
                    // from 20 to 100 percent. Any other number leaves the bar cell empty, and
                    // non-numeric text throws NumberFormatException.
                    if (Integer.valueOf(skill.getSkillScale()) == 1) {
                        cell31.addElement(getImage(R.drawable.prog20_temp2, 200, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 2) {
                        cell31.addElement(getImage(R.drawable.prog40_temp2, 200, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 3) {
                        cell31.addElement(getImage(R.drawable.prog60_temp2, 200, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 4) {
                        cell31.addElement(getImage(R.drawable.prog80_temp2, 200, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 5) {
                        cell31.addElement(getImage(R.drawable.prog100_temp2, 200, 15));
                    }
                    cell31.setPaddingTop(15);
                    cell31.setBorder(Rectangle.NO_BORDER);
                    table_skill_out.addCell(cell31);


                    // The loop stops after the third skill.
                    if (count4 == 3) {
                        break;
                    }
                    count4 = count4 + 1;

                }

                // Unlike the other sections, the skill table is wrapped in a cell before being
                // added to the main column.
                PdfPCell skill_table = new PdfPCell();
                skill_table.addElement(table_skill_out);
                skill_table.setBorder(Rectangle.NO_BORDER);

                mainTable.addCell(skill_table);
                mainTable.completeRow();
            }

            // completeRow pads the main column's last row so it renders even when every section
            // was skipped.
            mainTable.completeRow();
            templateTable.addCell(mainTable);

        } catch (IOException e) {
            // Image loading failures are wrapped so that callers only have to handle
            // DocumentException.
            throw new DocumentException(e);
        }
        // The outer table holds exactly two cells, the side and main columns, so this row is
        // already full unless an exception cut the layout short.
        templateTable.completeRow();
        return templateTable;
    }


    // decodes a drawable resource into a PDF image scaled to fit the given size
    public Image getImage(int layout, int width, int height) {
        // Decodes a drawable, re-encodes it as PNG bytes for iText, and scales it to fit within
        // the given box while keeping its aspect ratio. On failure it logs the error and returns
        // null.
        Image image = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), layout);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            image = Image.getInstance(stream.toByteArray());
            // For example, the 200 by 60 bar image request keeps the bar's proportions, so one
            // dimension may end up smaller than requested.
            image.scaleToFit(width, height);
        } catch (BadElementException | IOException e) {
            e.printStackTrace();

        }
        return image;
    }

    /**
     * A cell event that writes fixed text over a cell after layout, at an offset from the cell's
     * top-left corner, so the heading bars can carry titles without a separate text cell.
     */
    class WatermarkedCell implements PdfPCellEvent {
        String watermark;
        Font font;
        int x;
        int y;

        public WatermarkedCell(final String watermark, int x, int y, Font font) {
            this.watermark = watermark;
            this.x = x;
            this.font = font;
            this.y = y;
        }

        @Override
        public void cellLayout(PdfPCell cell, Rectangle position,
                               PdfContentByte[] canvases) {
            // Drawing on the text canvas puts the title above the cell's background image. Because
            // the text is centred at the x offset, a longer title needs a larger x to keep its
            // left end clear of the bar's start.
            ColumnText.showTextAligned(
                    canvases[PdfPTable.TEXTCANVAS],
                    Element.ALIGN_CENTER,
                    new Phrase(watermark, font),
                    position.getLeft() + x,
                    position.getTop() + y,
                    0
            );
        }
    }


    /**
     * Paints the background artwork under each page's content as that page ends.
     */
    class BgImageEventHelper extends PdfPageEventHelper {

        @Override
        public void onEndPage(PdfWriter writer, Document document) {

            try {
                // The requested size, 595 by 842, is A4 in points, matching the page size set in
                // createPdf.
                Bitmap bitmap = gFunctions.decodeSampledBitmapFromResource(mContext.getResources(), R.drawable.bg_temp2, 595, 842);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image template = Image.getInstance(stream.toByteArray());
                // getDirectContentUnder places the image beneath all table content, and the matrix
                // stretches it to the full page width and height.
                writer.getDirectContentUnder().addImage(template, document.getPageSize().getWidth(), 0, 0, document.getPageSize().getHeight(), 0, 0);
            } catch (Exception e) {
                // A failure here leaves that page without a background but does not stop the
                // document from being written.
                e.printStackTrace();
            }

        }
    }
}
