/*
 * Builds a one-page-style résumé PDF from the current user's stored data and then opens the
 * preview screen. The constructor loads every section from the repositories into fields and
 * immediately calls createPdf, so creating an instance is what produces the file. createPdf sets
 * up the iText document and writer, registers a page event that paints a full-page background
 * behind each page, and adds the single nested table returned by addContent. addContent needs the
 * writer to exist already, because it draws the round profile picture into a template taken from
 * the writer's direct content. getImage turns drawable resources into scaled iText images for
 * icons and level bars.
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
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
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
import java.util.Iterator;
import java.util.List;

/**
 * Holds the iText document and writer plus a snapshot of the user's data. All of it is read once
 * in the constructor and then shared by createPdf, addContent and the page event.
 */
public class Template7 {
    /**
     * Assigned in createPdf before any other use. The page event receives its own document
     * argument rather than reading this field.
     */
    private Document document;
    /**
     * Set by createPdf before addContent runs, because addContent draws the profile picture
     * through this writer's direct content.
     */
    private PdfWriter pdfWriter;
    private Context mContext;
    /**
     * Evaluated when the instance is created, before the constructor body runs. It names a hidden
     * folder, since the name starts with a dot, directly under the external storage root.
     */
    private File pdfFolder = new File(Environment.getExternalStorageDirectory(), ".resumePdf");

    /**
     * Kept as a field, unlike the other repositories, because the profile picture is looked up
     * later inside addContent rather than loaded in the constructor.
     */
    private ProfilePictureRepository profilePictureRepository;
    private UserInformationRepository userInformationRepository;
    private UserInformation userInformation;
    private Summary summary;
    private List<Skill> skillList;
    private List<Language> languageList;
    private List<EducationInfo> educationInfoList;
    private List<WorkExperience> workExperienceList;
    private List<Hobby> hobbyList;
    private List<Award> awardList;

    /**
     * Loads every section eagerly and then renders at once. The lists may be null or empty, and
     * addContent checks each one before it builds that section.
     */
    public Template7(Context mContext) {
        this.mContext = mContext;
        profilePictureRepository = new ProfilePictureRepository(mContext);
        userInformationRepository=new UserInformationRepository(mContext);
        // When no record exists this returns null, and the block below replaces it so that later
        // getters can be called without null checks.
        userInformation = userInformationRepository.getUserInformationByUserId();
        summary=new SummaryRepository(mContext).getSummaryByUserId();
        skillList=new SkillRepository(mContext).getAllSkillsByUserId();
        languageList=new LanguageRepository(mContext).getAllLanguagesByUserId();
        educationInfoList=new EducationInfoRepository(mContext).getAllEducationInfoByUserId();
        workExperienceList=new WorkExperienceRepository(mContext).getAllWorkExperiencesByUserId();
        hobbyList=new HobbyRepository(mContext).getAllHobbysByUserId();
        awardList=new AwardRepository(mContext).getAllAwardsByUserId();
        // Uses eighteen empty strings, so every field reads as empty. Contact rows are then
        // skipped, the name shows blank, and the profession paragraph is empty.
        if (userInformation == null){
            userInformation=new UserInformation("","","","","","","",
                    "","","","","","","","","","","");
        }
        // Runs last so that every field addContent reads is already populated. The constructor's
        // side effects include writing the file and starting an activity.
        createPdf();
    }

    // Create Pdf
    private void createPdf()
    {
        // Writes the PDF to a fixed file, deleting any previous copy, and on success launches
        // PreviewResume. Any exception, including one escaping addContent, is printed and shown as
        // a toast, and the stream is closed only on that path because document.close() closes the
        // writer and its stream on success.
        FileOutputStream output = null;
        try {
            // Uses A4 with margins of 0 on the left, right and top and 10 at the bottom, in
            // points. The content table can therefore touch the page edges while sitting over the
            // background image.
            document = new Document(PageSize.A4,0,0,0,10);
            // mkdir creates only the last folder level, so this depends on the external storage
            // root already existing.
            if(!pdfFolder.exists()) {
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }

            //Create pdf file
            File myFile = new File (pdfFolder + "/test_file" + ".pdf");


            // Deletes the old file so each run starts from an empty file. Every template run
            // overwrites the same test_file.pdf.
            if(myFile.exists()){
                myFile.delete();
            }


            // After the delete above this is normally true. createNewFile then makes the empty
            // file before the stream opens it.
            if(!myFile.exists()) {
                myFile.createNewFile();
            }

            // The same stream is handed to the writer. document.close() later closes it through
            // the writer on the success path.
            output = new FileOutputStream(myFile);
            // Write to Document
            pdfWriter=PdfWriter.getInstance(document, output);
            // Must be registered before document.open(), so that onEndPage also fires for the
            // first page.
            pdfWriter.setPageEvent(new BgImageEventHelper());
            // Opening the document lets the writer start content streams. addContent's call to
            // getDirectContent depends on this having happened.
            document.open();
            // Everything on the page comes from this one table. If it overflows, iText continues
            // it on another page, and the event helper gives that page its own background.
            document.add(addContent());
            document.close();
            // Show PreviewResume Activity
            mContext.startActivity(new Intent(mContext,PreviewResume.class));
        }
        catch(Exception e)
        {
            // The toast shows the exception's toString, for example a NumberFormatException from a
            // non-numeric level value. In that case no preview activity is started.
            e.printStackTrace();
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
            try {
                // output is still null if the failure happened before the stream was opened, such
                // as during createNewFile.
                if (output != null) output.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
    }

        /**
         * Inner class, so it can read mContext from the enclosing Template7. One instance is
         * attached to the writer and is called once per finished page.
         */
        class BgImageEventHelper extends PdfPageEventHelper {
            /**
             * Paints bg_temp7 across the whole page. Any exception is printed and swallowed, so
             * the page is kept, only without its background.
             */
            @Override
            public void onEndPage(PdfWriter write, Document document) {
                try {
                    // The resource is decoded with a target of 595 by 842, which is the A4 size in
                    // points, to limit the bitmap's memory. It is decoded again for every page.
                    Bitmap bitmap = gFunctions.decodeSampledBitmapFromResource(mContext.getResources(),R.drawable.bg_temp7,595,842);
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
                    // Re-encodes the bitmap as lossless PNG bytes, because iText builds its Image
                    // from encoded image data rather than from an Android Bitmap.
                    Image img = Image.getInstance(bs.toByteArray());
                    float width = document.getPageSize().getWidth();
                    float height = document.getPageSize().getHeight();
                    // The matrix arguments scale the image to the page width and height and place
                    // it at the origin. Drawing on the under-content layer keeps it behind the
                    // table text.
                    write.getDirectContentUnder().addImage(img, width, 0, 0, height, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    /**
     * Builds the whole layout as one 2-column outer table. Row one holds a full-width block with
     * the picture, name and a second row of contact, language, skill and hobby columns. Row two
     * holds education and achievements on the left and work experience and profile on the right.
     * IOExceptions from image loading are rethrown as DocumentException, while runtime exceptions
     * pass straight up to createPdf.
     */
    public PdfPTable addContent() throws DocumentException {
        PdfPTable table = new PdfPTable(2);

        try {

            // Equal relative widths, so at 100 percent of A4's 595-point width with zero margins,
            // each column is about 297 points wide.
            table.setWidths(new int[]{1, 1});
            table.setWidthPercentage(100);
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // Four equal columns. The picture and the name block each take two of them, so the
            // first row is exactly full. The next row takes up to four one-column section blocks.
            PdfPTable mainTable = new PdfPTable(4);
            mainTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            mainTable.setWidths(new int[]{1, 1, 1, 1});
            mainTable.setWidthPercentage(100);


        //Add Profile Picture
            PdfPCell cell3 = new PdfPCell();
            // Fixed at 160 points, so the header row keeps its height regardless of how large the
            // picture is.
            cell3.setFixedHeight(160);
            // Get profile picture from its stored file
            Uri uri = null;
            // getProfilePicture is called twice here. A null result makes the code fall back to
            // the bundled placeholder image below.
            if (profilePictureRepository.getProfilePicture() != null) {
                File file = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());
                // The stored offline path is turned into a content URI through the ".share"
                // FileProvider authority. MediaStore can then read it through the content
                // resolver.
                uri = FileProvider.getUriForFile(mContext,
                        mContext.getPackageName() + ".share", file);
            }
            // Decoded at full size from either source. Only the iText scaling below limits how
            // large it is drawn.
            Bitmap bitmapOfProfile;
            if(uri!=null)
             bitmapOfProfile=MediaStore.Images.Media.getBitmap(mContext.getContentResolver(),uri);
            else {
                bitmapOfProfile=BitmapFactory.decodeResource(mContext.getResources(),R.drawable.profile_temp1);
            }


            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encodes as PNG for iText. Quality 100 is ignored for PNG because the format is
            // lossless.
            bitmapOfProfile.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image myImg=Image.getInstance(stream.toByteArray());
            // Both scale calls force a 40 by 40 point square, without keeping the aspect ratio, so
            // a non-square photo is stretched.
            myImg.scaleAbsoluteWidth(40);
            myImg.scaleAbsoluteHeight(40);
            float height= myImg.getScaledHeight();
            // Both values come from the scaled height, which is 40, so the template below is 40 by
            // 40.
            float width = myImg.getScaledHeight();
           // The template is a small off-page canvas. It can only be created because pdfWriter was
           // set up in createPdf before this method ran.
           PdfTemplate t = pdfWriter.getDirectContent().createTemplate(height,width);
            // An ellipse inscribed in a 40 by 40 box is a circle. Clipping to it crops the picture
            // into a round shape.
            t.ellipse(0,0,height,width);
            // clip() applies the circle only once the path ends. newPath() ends it without filling
            // or stroking, so no outline is drawn.
            t.clip();
            t.newPath();
            // Draws the image at 40 by 40 from the template origin, filling the clipped circle
            // exactly.
            t.addImage(myImg,height , 0, 0, width, 0, 0);
            // Wraps the template as an Image so the table can lay out the round picture like any
            // other element.
            cell3.addElement(Image.getInstance(t));
            cell3.setPaddingTop(30);
            cell3.setPaddingRight(60);
            cell3.setPaddingBottom(0);
            // The large left padding of 130 points pushes the 40-point circle toward the right
            // part of its two-column, roughly 148-point-wide cell.
            cell3.setPaddingLeft(130);
            cell3.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            cell3.setBorder(Rectangle.NO_BORDER);
            // Spanning two of the four columns leaves the other two for the name block added next.
            cell3.setColspan(2);
            mainTable.addCell(cell3);


            //Add user first , last name and profession
            PdfPTable table1 = new PdfPTable(1);
            // Stacks the name above the profession in one column, so that together they fill the
            // right half of the header row.
            table1.setWidthPercentage(100);
            table1.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            //Add User Name
            PdfPCell cellName=new PdfPCell();
            // The name is shown only when both first and last names are present. The
            // userInformation null check always passes because the constructor substitutes an
            // empty record.
            if (userInformation != null &&
                    !userInformation.getFirst_name().isEmpty()
                    && !userInformation.getLast_name().isEmpty()) {

                Paragraph name = new Paragraph(userInformation.getFirst_name().toUpperCase()+" "+
                        userInformation.getLast_name().toUpperCase(), gFunctions.HeadingHelveticaWhite);
                name.setAlignment(Rectangle.ALIGN_LEFT);
                cellName.addElement(name);
            }
            else{
                    cellName.addElement(new Paragraph(""));
                }
            cellName.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
            cellName.setBorder(Rectangle.NO_BORDER);
            cellName.setPaddingTop(40);
            // The negative left padding of 30 points shifts the text left, closer to the picture
            // cell. The profession cell below uses the same value so the two lines stay aligned.
            cellName.setPaddingLeft(-30);
            table1.addCell(cellName);

            PdfPCell cellProfession=new PdfPCell();
            cellProfession.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
            // Added unconditionally, so an empty profession still produces a cell of padding
            // height.
            Paragraph profession=new Paragraph(userInformation.getProfession(), gFunctions.Heading2HelveticaWhite);
            profession.setAlignment(Paragraph.ALIGN_LEFT);
            cellProfession.addElement(profession);
            cellProfession.setPaddingTop(3);
            cellProfession.setPaddingLeft(-30);
            cellProfession.setBorder(Rectangle.NO_BORDER);
            table1.addCell(cellProfession);


            // Spans the remaining two columns of mainTable and completes the header row.
            PdfPCell cell= new PdfPCell();
            cell.setColspan(2);
            cell.addElement(table1);
            cell.setBorder(Rectangle.NO_BORDER);
            mainTable.addCell(cell);


            //Add lower part of main table
            PdfPTable innerTable = new PdfPTable(2);
            // Width ratio 2 to 8 gives the icon column one fifth of the block and the text four
            // fifths.
            innerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // Each contact item below adds an icon cell and then a text cell, keeping the
            // two-column rows aligned.
            innerTable.setWidths(new int[]{2, 8});
            innerTable.setSpacingBefore(10);

            //Add Contact Detail
            PdfPCell contactcell4 = new PdfPCell();
            // The heading spans both columns, so it does not shift the icon and text pairing of
            // the rows below it.
            contactcell4.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
            Paragraph contact=new Paragraph("CONTACT", gFunctions.HeadingHelveticaWhite);
            contact.setAlignment(Rectangle.ALIGN_CENTER);
            contactcell4.addElement(contact);
            contactcell4.setBorder(Rectangle.NO_BORDER);
            contactcell4.setColspan(2);
            contactcell4.setPaddingTop(7);
            innerTable.addCell(contactcell4);

            // Each contact item is skipped when its string is empty. With no phone, address or
            // email, only the heading remains.
            if(!userInformation.getMobile_number().isEmpty()) {
                PdfPCell phCell = new PdfPCell();
                phCell.addElement(getImage(R.drawable.phone_temp7,15,15));
                phCell.setPaddingTop(15);
                phCell.setPaddingLeft(-10);
                phCell.setBorder(Rectangle.NO_BORDER);
                innerTable.addCell(phCell);

                PdfPCell phCell1 = new PdfPCell();
                phCell1.setPaddingTop(10);
                phCell1.setPaddingLeft(-10);
                phCell1.setVerticalAlignment(Rectangle.ALIGN_TOP);
                phCell1.addElement(new Paragraph(userInformation.getMobile_number(),
                        gFunctions.normalFontWhite));
                phCell1.setBorder(Rectangle.NO_BORDER);
                innerTable.addCell(phCell1);
            }
            if(!userInformation.getAddress().isEmpty()) {
                PdfPCell addCell= new PdfPCell();
                addCell.addElement(getImage(R.drawable.location_temp7,15,15));
                addCell.setPaddingLeft(-10);
                addCell.setPaddingTop(10);
                addCell.setBorder(Rectangle.NO_BORDER);
                innerTable.addCell(addCell);

                PdfPCell addCell1=new PdfPCell();
                addCell1.setVerticalAlignment(Rectangle.ALIGN_TOP);
                addCell1.setPaddingLeft(-10);
                addCell1.addElement(new Paragraph(userInformation.getAddress(), gFunctions.normalFontWhite));
                addCell1.setBorder(Rectangle.NO_BORDER);
                innerTable.addCell(addCell1);
            }
            if(!userInformation.getEmail().isEmpty()) {
                PdfPCell emCell=new PdfPCell();
                emCell.addElement(getImage(R.drawable.email_temp7,15,15));
                emCell.setPaddingLeft(-10);
                emCell.setPaddingTop(10);
                emCell.setBorder(Rectangle.NO_BORDER);
                innerTable.addCell(emCell);

                PdfPCell emCell1=new PdfPCell();
                emCell1.setVerticalAlignment(Rectangle.ALIGN_TOP);
                emCell1.setPaddingLeft(-10);
                emCell1.addElement(new Paragraph(userInformation.getEmail(), gFunctions.normalFontWhite));
                emCell1.setBorder(Rectangle.NO_BORDER);
                innerTable.addCell(emCell1);
            }
            // The contact block fills one of mainTable's four columns in the second row. The
            // language, skill and hobby blocks take the next columns when present.
            PdfPCell outerCell5=new PdfPCell();
            outerCell5.addElement(innerTable);
            outerCell5.setBorder(Rectangle.NO_BORDER);
            mainTable.addCell(outerCell5);

            //add Language Detail
            PdfPTable innerTable2=new PdfPTable(1);
            // One column, so each language adds two rows: its name, then its level bar.
            innerTable2.setWidthPercentage(100);
            innerTable2.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            innerTable2.setSpacingBefore(15);


            // When there are no languages, the whole block is left out and later blocks move one
            // column left. Row padding happens at completeRow further down.
            if(languageList != null && languageList.size()>0) {
                // l starts at 1 and the loop stops when it reaches 4, so at most three entries are
                // shown. For example, with five languages, the loop breaks after the third.
                int l = 1;

                PdfPCell languages = new PdfPCell();
                languages.addElement(new Paragraph("LANGUAGES", gFunctions.HeadingHelveticaWhite));
                languages.setPaddingBottom(5);
                languages.setPaddingLeft(7);
                languages.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
                languages.setBorder(Rectangle.NO_BORDER);
                innerTable2.addCell(languages);

                // Languages appear in the order the repository returns them. Only this section and
                // skills and hobbies are left unsorted.
                for (Language language : languageList) {
                    PdfPCell langCell4 = new PdfPCell();
                    langCell4.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                    langCell4.addElement(new Paragraph(language.getLanguage_name(),gFunctions.normalFontWhite));
                    langCell4.setBorder(Rectangle.NO_BORDER);
                    langCell4.setPaddingLeft(10);
                    innerTable2.addCell(langCell4);

                    PdfPCell langCell5 = new PdfPCell();
                    // Integer.valueOf throws NumberFormatException for a non-numeric level, which
                    // aborts the whole PDF. Values 1 to 5 map to 20 to 100 percent bars, and any
                    // other number leaves the bar cell empty.
                    if (Integer.valueOf(language.getLanguage_proficiency()) == 1) {
                        langCell5.addElement(getImage(R.drawable.prog20_temp7, 100, 15));
                    }
                    else if (Integer.valueOf(language.getLanguage_proficiency()) == 2) {
                        langCell5.addElement(getImage(R.drawable.prog40_temp7, 100, 15));
                    }
                    else if (Integer.valueOf(language.getLanguage_proficiency()) == 3) {
                        langCell5.addElement(getImage(R.drawable.prog60_temp7, 100, 15));
                    }
                    else if (Integer.valueOf(language.getLanguage_proficiency()) == 4) {
                        langCell5.addElement(getImage(R.drawable.prog80_temp7, 100, 15));
                    }
                    else if (Integer.valueOf(language.getLanguage_proficiency()) == 5) {
                        langCell5.addElement(getImage(R.drawable.prog100_temp7, 100, 15));
                    }
                    langCell5.setPaddingLeft(10);
                    langCell5.setBorder(Rectangle.NO_BORDER);
                    innerTable2.addCell(langCell5);
                    // The counter is increased after both cells are added, so the third entry is
                    // always complete before the break.
                    l++;
                    if (l == 4)
                        break;
                }
                // Added only inside the non-empty branch, so mainTable gets no placeholder column
                // for a missing language section.
                PdfPCell outerCell6 = new PdfPCell();
                outerCell6.addElement(innerTable2);
                outerCell6.setBorder(Rectangle.NO_BORDER);
                mainTable.addCell(outerCell6);
            }

            // Created even when there are no skills. It is only added to mainTable when the list
            // has entries.
            PdfPTable innerTable3=new PdfPTable(1);
            innerTable3.setWidthPercentage(100);
            innerTable3.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            innerTable3.setSpacingBefore(15);

            //Add Skill Detail
            if(skillList!=null && skillList.size()>0) {
                // Same cap as languages: s reaches 4 after the third skill, so at most three
                // skills appear.
                int s = 1;

                PdfPCell skillHeading = new PdfPCell();
                skillHeading.addElement(new Paragraph("SKILLS", gFunctions.HeadingHelveticaWhite));
                skillHeading.setPaddingBottom(5);
                skillHeading.setPaddingLeft(15);
                skillHeading.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
                skillHeading.setBorder(Rectangle.NO_BORDER);
                innerTable3.addCell(skillHeading);

                // Each skill adds a name row and a level bar row to the one-column table.
                for (Skill skill : skillList) {
                    PdfPCell skillcell4 = new PdfPCell();
                    skillcell4.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                    skillcell4.addElement(new Paragraph(skill.getSkillName(), gFunctions.normalFontWhite));
                    skillcell4.setBorder(Rectangle.NO_BORDER);
                    skillcell4.setPaddingLeft(10);
                    innerTable3.addCell(skillcell4);

                    PdfPCell skillcell5 = new PdfPCell();
                    // The skill scale is parsed as an integer the same way as language level. 1 to
                    // 5 select the bar images, other numbers leave the cell empty, and non-numeric
                    // text throws.
                    if (Integer.valueOf(skill.getSkillScale()) == 1) {
                        skillcell5.addElement(getImage(R.drawable.prog20_temp7, 100, 15));
                    }
                    else if (Integer.valueOf(skill.getSkillScale()) == 2) {
                        skillcell5.addElement(getImage(R.drawable.prog40_temp7, 100, 15));
                    }
                    else if (Integer.valueOf(skill.getSkillScale()) == 3) {
                        skillcell5.addElement(getImage(R.drawable.prog60_temp7, 100, 15));
                    }
                    else if (Integer.valueOf(skill.getSkillScale()) == 4) {
                        skillcell5.addElement(getImage(R.drawable.prog80_temp7, 100, 15));
                    }
                    else if (Integer.valueOf(skill.getSkillScale()) == 5) {
                        skillcell5.addElement(getImage(R.drawable.prog100_temp7, 100, 15));
                    }
                    skillcell5.setPaddingLeft(10);
                    skillcell5.setBorder(Rectangle.NO_BORDER);
                    innerTable3.addCell(skillcell5);
                    // The counter is increased after the bar cell, so a skill is never cut in
                    // half.
                    s++;
                    if (s==4)
                        break;
                }
                PdfPCell outerCell7=new PdfPCell();
                outerCell7.addElement(innerTable3);
                outerCell7.setBorder(Rectangle.NO_BORDER);
                mainTable.addCell(outerCell7);
            }


            // Two columns with ratio 1 to 4, giving a narrow icon column next to the hobby name.
            PdfPTable innerTable4=new PdfPTable(2);
            innerTable4.setWidths(new int[]{1, 4});
            innerTable4.setWidthPercentage(100);
            innerTable4.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            innerTable4.setSpacingBefore(13);


            //add hobbies Section
            if(hobbyList != null && hobbyList.size()>0) {
                // h starts at 1 and breaks at 5, so up to four hobbies are shown, one more than
                // the other sections.
                int h = 1;

                PdfPCell itemHeading=new PdfPCell();
                itemHeading.setColspan(2);
                itemHeading.setVerticalAlignment(Rectangle.ALIGN_TOP);
                Paragraph itemPara = new Paragraph("HOBBIES", gFunctions.HeadingHelveticaWhite);
                itemPara.setAlignment(Paragraph.ALIGN_CENTER);
                itemHeading.addElement(itemPara);
                itemHeading.setPaddingLeft(15);
                itemHeading.setBorder(Rectangle.NO_BORDER);
                itemHeading.setPaddingBottom(25);
                innerTable4.addCell(itemHeading);

                // findHobbyIcon is called again in each else-if branch until one matches. The
                // codes 0 to 12 each select a bundled icon, and an unmatched code leaves the icon
                // cell empty while the name still shows.
                for (Hobby hobby : hobbyList) {
                    PdfPCell itemCell4=new PdfPCell();
                    if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 0) {
                        itemCell4.addElement(getImage(R.drawable.heart_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 1) {
                        itemCell4.addElement(getImage(R.drawable.cooking_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 2) {
                        itemCell4.addElement(getImage(R.drawable.games_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 3) {
                        itemCell4.addElement(getImage(R.drawable.hiking_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 4) {
                        itemCell4.addElement(getImage(R.drawable.movies_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 5) {
                        itemCell4.addElement(getImage(R.drawable.music_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 6) {
                        itemCell4.addElement(getImage(R.drawable.painting_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 7) {
                        itemCell4.addElement(getImage(R.drawable.photo_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 8) {
                        itemCell4.addElement(getImage(R.drawable.reading_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 9) {
                        itemCell4.addElement(getImage(R.drawable.sports_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 10) {
                        itemCell4.addElement(getImage(R.drawable.travel_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 11) {
                        itemCell4.addElement(getImage(R.drawable.writing_temp_2, 15, 15));
                    }
                    else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 12) {
                        itemCell4.addElement(getImage(R.drawable.gym_temp_2, 15, 15));
                    }
                    itemCell4.setPaddingTop(10);
                    itemCell4.setBorder(Rectangle.NO_BORDER);
                    innerTable4.addCell(itemCell4);


                    // The name cell completes the two-column row started by the icon cell, so the
                    // rows stay paired.
                    PdfPCell itemHobby1 = new PdfPCell();
                    Paragraph para1 = new Paragraph(hobby.getHobbyName(),gFunctions.normalFontWhite);
                    para1.setAlignment(Paragraph.ALIGN_LEFT);
                    itemHobby1.addElement(para1);
                    itemHobby1.setPaddingLeft(7);
                    itemHobby1.setBorder(Rectangle.NO_BORDER);
                    innerTable4.addCell(itemHobby1);
                    // The counter is increased after both cells of the row, so the break never
                    // leaves a half-filled row.
                    h++;
                    if (h==5)
                        break;
                }
                PdfPCell outerCell8=new PdfPCell();
                outerCell8.addElement(innerTable4);
                outerCell8.setBorder(Rectangle.NO_BORDER);
                mainTable.addCell(outerCell8);

            }

            // The 4-column mainTable is placed in a cell spanning both outer columns, so the
            // header and sidebar blocks use the full page width.
            PdfPCell cell_1= new PdfPCell();
            cell_1.setColspan(2);
            cell_1.addElement(mainTable);
            cell_1.setBorder(Rectangle.NO_BORDER);
            // Pads a short last row with default borderless cells, for example when only contact
            // and skills exist. iText does not draw rows that are left incomplete.
            mainTable.completeRow();
            // Fills the whole first row of the outer table. completeRow after it is then a no-op.
            table.addCell(cell_1);
            table.completeRow();




            //******************************Second Table**************************
            //Main Table
            PdfPTable SecMainTable = new PdfPTable(1);
            // This single-column stack becomes the left cell of the outer table's second row,
            // holding education and then achievements.
            SecMainTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // The 60-point spacing before this table adds space between the header area and the
            // lower sections.
            SecMainTable.setSpacingBefore(60);

            //Education Inner Table
            PdfPTable eduInnerTable=new PdfPTable(2);
            // Ratio 2 to 6 gives the logo a quarter of the width and the heading the rest. Entries
            // below span both columns.
            eduInnerTable.setWidths(new int[]{2,6});
            eduInnerTable.setWidthPercentage(100);
            eduInnerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // Without education entries, the table is never added, so the left column starts
            // directly with achievements.
            if(educationInfoList != null && educationInfoList.size()>0) {
                // Sort educationInfoList by completion date
                Collections.sort(educationInfoList, new Comparator<EducationInfo>() {
                    // Sorts newest first by comparing the date text from index 6 onward. For
                    // example, "03/12/2018" is compared as "2018". This is a string comparison,
                    // ties keep their stored order because Collections.sort is stable, and a date
                    // shorter than 6 characters throws.
                    @Override
                    public int compare(EducationInfo edu1, EducationInfo edu2) {
                        // Arguments are reversed, second against first, to get descending order.
                        return edu2.getCompletion_date().substring(6)
                                .compareToIgnoreCase(edu1.getCompletion_date().substring(6));
                    }
                });


                //Add Education Logo and title Cell
                PdfPCell cell5=new PdfPCell(getImage(R.drawable.edu_temp7,40,40));
                // The logo occupies the narrow first column and the heading the wide second one,
                // completing the title row.
                cell5.setPaddingLeft(17);
                cell5.setPaddingTop(8);
                cell5.setBorder(Rectangle.NO_BORDER);
                eduInnerTable.addCell(cell5);

                // Vertical alignment is given a horizontal constant here. Layout relies on the
                // paddings rather than on this value.
                PdfPCell cell6= new PdfPCell();
                cell6.setVerticalAlignment(Rectangle.ALIGN_LEFT);
                Paragraph para0=new Paragraph("EDUCATION", gFunctions.HeadingHelveticaT71);
                para0.setAlignment(Paragraph.ALIGN_LEFT);
                cell6.addElement(para0);
                cell6.setPaddingTop(5);
                // The bottom border alone draws a colored rule under the heading. Each section
                // uses a different RGB color.
                cell6.setBorderColor(new BaseColor(232,131,47));
                cell6.setBorder(Rectangle.BOTTOM);
                eduInnerTable.addCell(cell6);


                // Caps the list at three entries after sorting, so the three most recent by date
                // suffix are kept.
                int e = 1;
                for (EducationInfo educationInfo:educationInfoList) {
                    PdfPCell cell8=new PdfPCell();
                    cell8.setColspan(2);
                    // The entry spans both columns, so it sits under the logo and the heading. The
                    // 20-point padding indents it.
                    cell8.setPaddingLeft(20);
                    cell8.addElement(new Paragraph(educationInfo.getDegree_title()+"  ( "
                            +educationInfo.getCompletion_date().substring(0,3)
                            + educationInfo.getCompletion_date().substring(6)+" )",
                            gFunctions.normalFontT71));
                    // Only the first line of each entry uses the section font. This line and the
                    // next use iText's default font.
                    cell8.addElement(new Paragraph(educationInfo.getDegree_level()+"  ("
                            +educationInfo.getMajor_subjects()+" )"));

                    cell8.addElement(new Paragraph(educationInfo.getInstitute()+"  ("
                            +educationInfo.getPercentageGPA()+" )"));
                    cell8.setBorder(Rectangle.NO_BORDER);
                    eduInnerTable.addCell(cell8);
                    // Breaks when e reaches 4, after the third entry.
                    e++;
                    if(e==4)
                        break;
                }
                // Added as a table cell, so the education block becomes one row of the left stack.
                SecMainTable.addCell(eduInnerTable);
            }


            //Achievement Inner Table
            PdfPTable achInnerTable=new PdfPTable(2);
            // Same 2 to 6 layout as education, so the logos and headings of the two blocks line
            // up.
            achInnerTable.setWidths(new int[]{2,6});
            achInnerTable.setWidthPercentage(100);
            achInnerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            achInnerTable.setSpacingBefore(5);


            //Add Achievement Logo and title Cell
            if(awardList!=null &&awardList.size()>0) {

                // Sort awardList by award date
                Collections.sort(awardList, new Comparator<Award>() {
                    // Descending by the date text from index 6, using the same string comparison
                    // and stable ordering as education. Shorter strings throw
                    // StringIndexOutOfBoundsException.
                    @Override
                    public int compare(Award award1, Award award2) {
                        // Arguments are reversed to sort newest first.
                        return award2.getAward_date().substring(6)
                                .compareToIgnoreCase(award1.getAward_date().substring(6));
                    }
                });


                // Built with the image in the constructor, so the logo is scaled into the cell
                // rather than flowed as text.
                PdfPCell cell61 = new PdfPCell(getImage(R.drawable.awards_temp7, 40, 40));
                cell61.setPaddingTop(8);
                cell61.setPaddingLeft(15);
                cell61.setBorder(Rectangle.NO_BORDER);
                achInnerTable.addCell(cell61);


                PdfPCell cell62 = new PdfPCell();
                cell62.setVerticalAlignment(Rectangle.ALIGN_LEFT);
                Paragraph para2 = new Paragraph("ACHIEVEMENTS", gFunctions.HeadingHelveticaT73);
                para2.setAlignment(Paragraph.ALIGN_LEFT);
                cell62.addElement(para2);
                cell62.setPaddingTop(5);
                cell62.setBorderColor(new BaseColor(111, 126, 137));
                cell62.setBorder(Rectangle.BOTTOM);
                achInnerTable.addCell(cell62);

                // Shows at most three awards, with a being 4 after the third.
                int a = 1;
                for (Award award : awardList) {
                    PdfPCell cell71 = new PdfPCell();
                    cell71.setColspan(2);
                    cell71.setPaddingLeft(20);
                    cell71.addElement(new Paragraph(award.getAward_title(), gFunctions.normalFontT73));
                    // Tracing a date such as "03/12/2018": substring(0, 3) is "03/" and
                    // substring(6) is "2018", giving "03/2018" in the parentheses.
                    cell71.addElement(new Paragraph(award.getAward_authority() + "  ( "
                            + award.getAward_date().substring(0, 3) + award.getAward_date().substring(6) + " )"));
                    cell71.setBorder(Rectangle.NO_BORDER);
                    achInnerTable.addCell(cell71);
                    a++;
                    if (a == 4)
                        break;
                }
                // Only added when awards exist. If both education and achievements are empty,
                // SecMainTable has no rows.
                SecMainTable.addCell(achInnerTable);
            }

            //Empty Cell
            SecMainTable.completeRow();
            // Occupies the first column of the outer table's second row. thirdMainTable, added
            // next, takes the second column.
            table.addCell(SecMainTable);





        //******************Third table********************************
            //Main Table
            PdfPTable thirdMainTable = new PdfPTable(1);
            // Mirrors SecMainTable, stacking work experience above the profile, with the same
            // 60-point gap.
            thirdMainTable.setWidthPercentage(100);
            thirdMainTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            thirdMainTable.setSpacingBefore(60);

            //Work Experience Inner Table
            PdfPTable expInnerTable5=new PdfPTable(2);
            // Same 2 to 6 logo and heading split as the left-hand sections.
            expInnerTable5.setWidths(new int[]{2,6});
            expInnerTable5.setWidthPercentage(100);
            expInnerTable5.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            expInnerTable5.setSpacingBefore(5);

            // When empty, the block is omitted and the profile moves to the top of the right
            // column.
            if(workExperienceList!=null &&workExperienceList.size()>0) {
                // Sort workExperienceList by Duration(to)
                Collections.sort(workExperienceList, new Comparator<WorkExperience>() {
                    // Orders by the end date's text from index 6 onward, descending. For example,
                    // "05/01/2020" sorts before "07/09/2017" because "2020" compares greater than
                    // "2017".
                    @Override
                    public int compare(WorkExperience workExperience1, WorkExperience workExperience2) {
                        // Only getDurationTo is compared. Start dates do not affect the order.
                        return workExperience2.getDurationTo().substring(6)
                                .compareToIgnoreCase(workExperience1.getDurationTo().substring(6));
                    }
                });


                // Logo cell in the narrow column. The heading cell that follows completes the
                // title row.
                PdfPCell cell9 = new PdfPCell(getImage(R.drawable.exp_temp7, 40, 40));
                cell9.setPaddingLeft(15);
                cell9.setPaddingTop(8);
                cell9.setBorder(Rectangle.NO_BORDER);
                expInnerTable5.addCell(cell9);


                PdfPCell cell10 = new PdfPCell();
                cell10.setVerticalAlignment(Rectangle.ALIGN_LEFT);
                Paragraph para4 = new Paragraph("WORK EXPERIENCE", gFunctions.HeadingHelveticaT72);
                para4.setAlignment(Paragraph.ALIGN_LEFT);
                cell10.addElement(para4);
                cell10.setPaddingTop(5);
                cell10.setBorderColor(new BaseColor(50, 70, 77));
                cell10.setBorder(Rectangle.BOTTOM);
                expInnerTable5.addCell(cell10);


                // Stops once w reaches 4, keeping at most three experiences after sorting.
                int w = 1;
                for (WorkExperience workExperience : workExperienceList) {
                    PdfPCell cell11 = new PdfPCell();
                    cell11.setColspan(2);
                    // Builds "designation  ( from-to )" from the first three characters and the
                    // part from index 6 of each date. For example, "01/03/2015" and "05/01/2020"
                    // become "01/2015-05/2020".
                    cell11.addElement(new Paragraph(workExperience.getDesignation() + "  ( "
                            + workExperience.getDurationFrom().substring(0, 3) + workExperience.getDurationFrom().substring(6) + "-"
                            + workExperience.getDurationTo().substring(0, 3) + workExperience.getDurationTo().substring(6) + " )",
                            gFunctions.normalFontT72));
                    // The company and location lines use iText's default font. Only the
                    // designation line is styled.
                    cell11.addElement(new Paragraph(workExperience.getCompany()));
                    cell11.addElement(new Paragraph(workExperience.getCityName() + " - " + workExperience.getCountry()));
                    cell11.setPaddingLeft(15);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    expInnerTable5.addCell(cell11);
                    // Increased after the cell is added, so the third experience is always written
                    // in full.
                    w++;
                    if (w == 4)
                        break;
                }
                // This block is the first row of the right column when present.
                thirdMainTable.addCell(expInnerTable5);
            }

            //About Inner Table
            PdfPTable aboutInnerTable=new PdfPTable(2);
            // Created even without a summary. An empty table is still wrapped in the fixed-height
            // cell below.
            aboutInnerTable.setWidths(new int[]{2,6});
            aboutInnerTable.setWidthPercentage(100);
            aboutInnerTable.setSpacingBefore(7);
            aboutInnerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // A missing summary record or blank about text both leave this table without cells.
            if (summary != null) {
               // The about text must be non-null and non-empty. Otherwise no logo, heading or text
               // is added.
               if (summary.getAbout_me() != null && !summary.getAbout_me().isEmpty()){
                //Add About Logo and title Cell
                PdfPCell cell12=new PdfPCell(getImage(R.drawable.aboutus_temp7,40,40));
                // Padding, not alignment, positions the logo. The 12-point top padding lines it up
                // with the heading's bottom rule.
                cell12.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                cell12.setBorder(Rectangle.NO_BORDER);
                cell12.setPaddingLeft(15);
                cell12.setPaddingTop(12);
                aboutInnerTable.addCell(cell12);

                // The heading takes the wide column with a colored bottom rule, like the other
                // sections' title cells.
                PdfPCell cell13 =new PdfPCell();
                cell13.setVerticalAlignment(Rectangle.ALIGN_LEFT);
                Paragraph para6=new Paragraph("PROFILE", gFunctions.HeadingHelveticaT74);
                para6.setAlignment(Paragraph.ALIGN_LEFT);
                cell13.addElement(para6);
                cell13.setPaddingTop(5);
                cell13.setBorderColor(new BaseColor(83,166,149));
                cell13.setBorder(Rectangle.BOTTOM);
                aboutInnerTable.addCell(cell13);

                //add about info
                   PdfPCell cell14=new PdfPCell();
                   // Justified text in the default-style font. The 15-point padding all round
                   // indents it within the two spanned columns.
                   Paragraph p=new Paragraph(summary.getAbout_me(), gFunctions.normalFont);
                   p.setAlignment(Paragraph.ALIGN_JUSTIFIED);
                   cell14.setColspan(2);
                   cell14.setPadding(15);
                   cell14.addElement(p);
                   cell14.setBorder(Rectangle.NO_BORDER);

                aboutInnerTable.addCell(cell14);
               }
            }

            // add about detail
            PdfPCell cell5=new PdfPCell();
            // Fixed at 125 points, so the profile block always takes that height. Longer text does
            // not make the cell grow.
            cell5.setFixedHeight(125);
            cell5.addElement(aboutInnerTable);
            cell5.setBorder(Rectangle.NO_BORDER);
            // Added whether or not aboutInnerTable has content, keeping a 125-point block at the
            // bottom of the right column.
            thirdMainTable.addCell(cell5);
            // Has no visible effect for a one-column table whose cells are all complete. It keeps
            // the stack consistent before it is added.
            thirdMainTable.completeRow();
            // Takes the second column of the outer table's second row, next to SecMainTable.
            table.addCell(thirdMainTable);

       }

       catch (IOException e) {
            // Wrapped so that callers only need to handle DocumentException, as the signature
            // declares. createPdf catches it along with other exceptions.
            throw new DocumentException(e);
       }
        // Called after the try block, so the second row is padded even if one of the two stacks
        // was not added.
        table.completeRow();
        return table;
    }

    //For Getting Image
    public Image getImage(int id,int w,int h){
        // Loads a drawable, re-encodes it as PNG, and scales it to fit a w by h box while keeping
        // its aspect ratio. It returns null when iText cannot build the image.
        Image myImg=null;

        // Decoded at full resource size. Only scaleToFit below reduces the drawn size, and the
        // bitmap itself is not sampled down.
        Bitmap bitmap=BitmapFactory.decodeResource(mContext.getResources(),id);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        try {
            myImg=Image.getInstance(stream.toByteArray());
            // scaleToFit keeps proportions. For example, a square icon in a 100 by 15 box comes
            // out 15 by 15, while the bar images fill their wide box.
            myImg.scaleToFit(w,h);
        } catch (BadElementException | IOException e1) {
            // The exception is only printed, and myImg stays null for the caller to receive.
            e1.printStackTrace();
        }
        // Returns the iText image ready to add to a cell, or null after a failure above.
        return myImg;
    }




}
