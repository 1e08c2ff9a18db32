/*
 * Builds a one-page-styled A4 résumé PDF from the current user's stored data and opens a preview
 * screen once it is written. The constructor loads the user record, summary, skills, languages,
 * education and hobbies from their repositories, replaces a missing user record or summary with
 * all-empty ones, and then calls createPdf. createPdf opens the output file and the PdfWriter,
 * registers the page event that paints the background, and adds the single table built by
 * addContent; addContent needs the writer to exist because the circular photo is drawn through its
 * direct content. getImage turns drawables into scaled iText images for every icon, and
 * WatermarkedCell writes a language name over its proficiency bar.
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
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.HobbyRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.LanguageRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProfilePictureRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SkillRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SummaryRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.UserInformationRepository;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Chunk;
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

public class Template3 {
    /**
     * Context used for resources, content resolver, toasts and starting the preview activity;
     * every other step depends on it.
     */
    private Context mContext;
    /**
     * Created fresh in createPdf; addContent only builds elements and never touches this field
     * directly.
     */
    private Document document;
    /**
     * Set in createPdf before addContent runs; addContent reads it to create the PdfTemplate for
     * the round photo, so calling addContent before createPdf has set it throws a
     * NullPointerException.
     */
    private PdfWriter pdfWriter;

    /**
     * Folder named ".resumePdf" at the root of external storage; createPdf creates it on first use
     * and writes the file there.
     */
    private File pdfFolder = new File(Environment.getExternalStorageDirectory(), ".resumePdf");
    private ProfilePictureRepository profilePictureRepository;
    private List<Skill> skillList;
    private List<Language> languageList;
    private List<Hobby> hobbyList;
    private UserInformation userInformation;
    private Summary summary;
    private UserInformationRepository userInformationRepository;


    /**
     * Sorted in place by createPdf's addContent call, so after a build this list is ordered by the
     * tail of the completion date, not the repository order.
     */
    private List<EducationInfo> educationInfoList;

    /**
     * Constructing the object does all the work: it reads every section from its repository and
     * then immediately writes the PDF and starts the preview activity, so there is no separate
     * build call.
     */
    public Template3(Context context) {

        mContext = context;
        profilePictureRepository = new ProfilePictureRepository(mContext);
        userInformationRepository = new UserInformationRepository(mContext);
        userInformation = userInformationRepository.getUserInformationByUserId();
        summary = new SummaryRepository( mContext ).getSummaryByUserId();
        skillList = new SkillRepository( mContext ).getAllSkillsByUserId();
        languageList = new LanguageRepository( mContext ).getAllLanguagesByUserId();

        educationInfoList = new EducationInfoRepository( mContext ).getAllEducationInfoByUserId();
        hobbyList = new HobbyRepository( mContext ).getAllHobbysByUserId();

        // An empty substitute lets later calls such as getAddress().isEmpty() run without a null
        // check; each empty field simply leaves its section or line out of the PDF.
        if (userInformation == null) {

            userInformation = new UserInformation("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }
        // Same reason as above: getObjective() and getAbout_me() on this substitute return empty
        // text, so the header objective is blank and the profile block is skipped.
        if (summary == null) {

            summary = new Summary("", "", "", "");

        }


        // Runs last so that every list and the two substituted objects are in place before
        // addContent reads them.
        createPdf();
    }

    private void createPdf() {
        java.io.FileOutputStream output = null;
        try {
            // A4 with margins in points of 10 left, 10 right, 0 top and 10 bottom; the zero top
            // margin lets the header table start at the top edge of the page.
            document = new Document(PageSize.A4, 10f, 10f, 0f, 10f);

            // The result of mkdir is not checked, so if the folder cannot be made the failure only
            // shows up when the file is created below.
            if (!pdfFolder.exists()) {
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }
            // The output name is fixed, so each build replaces the previous PDF; deleting first
            // and then creating guarantees an empty file before the stream opens.
            File myFile = new File(pdfFolder + "/test_file.pdf");
            if (myFile.exists()) {
                myFile.delete();
            }
            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            output = new FileOutputStream(myFile);
            // getInstance binds the writer to the document and stream; the page event is
            // registered before open so its onEndPage runs for every page, the first included.
            pdfWriter = PdfWriter.getInstance(document, output);
            pdfWriter.setPageEvent(new BgImageEventHelper());
            document.open();

            // addContent must run after getInstance and open because it draws the round photo
            // through pdfWriter's direct content; the whole résumé is one table added in a single
            // call.
            document.add(addContent());
            document.close();
            // The preview is started only when writing and closing succeeded; any exception jumps
            // to the catch block and no preview opens.
            mContext.startActivity(new Intent( mContext, PreviewResume.class ));

        } catch (Exception e) {
            // Every failure, including a bad image or missing FileProvider mapping, ends here: the
            // trace is logged, its text is shown in a short toast, and the stream is closed if it
            // was opened.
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
     * Builds a two-column table: a first row spanning both columns for photo, name and objective,
     * then one cell per column, left holding contact, education and hobbies, right holding
     * profile, languages and skills. IOException from image loading is rethrown as
     * DocumentException with the original as cause.
     */
    public PdfPTable addContent() throws DocumentException {


        // Equal widths mean each body column gets half of the usable page width, since the table
        // is set to 100 percent.
        PdfPTable mainTable = new PdfPTable(2);
        try {
            mainTable.setWidths(new int[]{1, 1});
            mainTable.setWidthPercentage(100f);
            mainTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

            PdfPTable headerTable = new PdfPTable(2);
            headerTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            // Relative widths 3 and 7 give the photo 30 percent of the header width and the name
            // and objective block 70 percent.
            headerTable.setWidths(new int[]{3, 7});
            headerTable.setWidthPercentage(100f);

            PdfPCell p_picture_cell = new PdfPCell();

            // Fixed height keeps the header at 130 points whether or not a photo exists.
            p_picture_cell.setFixedHeight(130f);
            Uri picUri = null;
            // The stored offline path is turned into a content URI through FileProvider with
            // authority package name plus ".share"; getUriForFile throws IllegalArgumentException
            // when no matching provider path covers the file, and createPdf's catch then reports
            // it.
            if (profilePictureRepository.getProfilePicture() != null) {
                File photoFile = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());
                picUri = FileProvider.getUriForFile(mContext,
                        mContext.getPackageName() + ".share",
                        photoFile);

            }

            // Without a stored picture the bundled placeholder drawable is used, so the header
            // always has an image to clip.
            Bitmap bitmap = null;
            if (picUri != null) {
                bitmap = MediaStore.Images.Media.getBitmap( mContext.getContentResolver(), picUri );

            } else {
                bitmap = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.profile_temp1);
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The bitmap is re-encoded as PNG bytes because Image.getInstance reads encoded image
            // data, not an Android Bitmap; PNG is lossless so the quality value is not used.
            bitmap.compress( Bitmap.CompressFormat.PNG, 100, bos );
            Image image = Image.getInstance( bos.toByteArray() );
            // Scaling both sides to 50 makes imgSize and getScaledHeight() both 50, so the ellipse
            // drawn below is a circle of diameter 50.
            image.scaleAbsoluteWidth( 50f);
            image.scaleAbsoluteHeight( 50f);
            float imgSize = image.getScaledHeight();

            // Clip the profile picture to a circle
            PdfTemplate template = pdfWriter.getDirectContent().createTemplate( imgSize, image.getScaledHeight() );
            // The ellipse is inscribed in the 50 by 50 template box, from (0,0) to (50,50).
            template.ellipse( 0, 0, imgSize, image.getScaledHeight() );
            // clip makes the ellipse the clipping path, and newPath then ends the path without
            // painting it, so no outline is drawn and only the part of the image inside the circle
            // shows.
            template.clip();
            template.newPath();
            // The matrix 50, 0, 0, 50, 0, 0 draws the image at the template origin filling the
            // full box, so it sits exactly under the clipping circle.
            template.addImage( image, imgSize, 0, 0, image.getScaledHeight(), 0, 0 );

            // Wrapping the template in an Image lets the clipped drawing be placed in a table cell
            // like any picture.
            p_picture_cell.addElement( Image.getInstance(template) );
            p_picture_cell.setPaddingTop(25f);
            p_picture_cell.setPaddingRight(30f);
            p_picture_cell.setPaddingBottom(5f);
            p_picture_cell.setPaddingLeft(25f);
            p_picture_cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            p_picture_cell.setBorder(PdfPCell.NO_BORDER);

            headerTable.addCell(p_picture_cell);


            PdfPTable pdfPTableName = new PdfPTable(1);
            pdfPTableName.setWidthPercentage(100f);
            pdfPTableName.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            Paragraph userName = new Paragraph();
            PdfPCell pTableName = new PdfPCell();

            // The name line appears only when both first and last names are non-empty; for first
            // name "a" and last name "b" the chunk reads "A B  / " and the profession follows in
            // the normal white font.
            if (userInformation != null &&!userInformation.getFirst_name().isEmpty() && !userInformation.getLast_name().isEmpty()) {
                userName.add(new Chunk(userInformation.getFirst_name().toUpperCase() + " " + userInformation.getLast_name().toUpperCase() + "" + "  / ", gFunctions.Heading2HelveticaWhite));
                userName.add(new Chunk(userInformation.getProfession(), gFunctions.normalFontWhite));

            } else {
                // With no name an empty paragraph is added; userName is still added below but
                // holds no chunks.
                pTableName.addElement( new Paragraph( "" ) );
            }
            pTableName.addElement(userName);
            pTableName.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pTableName.setBorder( PdfPCell.NO_BORDER);
            // The 80-point top padding pushes the name down inside the 130-point header.
            pTableName.setPaddingTop(80f);
            pTableName.setPaddingLeft(20f);
            pdfPTableName.addCell( pTableName );

            PdfPCell pTableObjective = new PdfPCell();
            // The objective is always added, even when empty; its cell is fixed at 100 points high
            // whatever the text length.
            Paragraph myObjective = new Paragraph(summary.getObjective(), gFunctions.normalFontWhite);
            myObjective.setAlignment( Element.ALIGN_JUSTIFIED );
            pTableObjective.setPaddingTop(15f);
            pTableObjective.setPaddingRight(10f);
            pTableObjective.setPaddingLeft(13f);
            pTableObjective.setFixedHeight(100f);
            pTableObjective.addElement(myObjective);
            pTableObjective.setBorder( PdfPCell.NO_BORDER);
            pdfPTableName.addCell( pTableObjective);


            // The two-row name and objective table fills the second header column.
            headerTable.addCell(pdfPTableName);


            // Spanning both main columns makes the header a full-width first row above the two
            // body columns.
            PdfPCell headerCell = new PdfPCell();
            headerCell.setColspan(2);
            headerCell.addElement(headerTable);
            headerCell.setBorder(PdfPCell.NO_BORDER);

            headerTable.completeRow();
            headerTable.completeRow();
            mainTable.addCell(headerCell);
            mainTable.completeRow();


            // Left body column: a one-column stack of the contact, education and hobbies blocks.
            PdfPTable pdfPTable = new PdfPTable(1);
            pdfPTable.getDefaultCell().setBorder( PdfPCell.NO_BORDER);

            // Three columns in ratio 1, 1, 6: a dotted-line image, a small icon, then the text.
            // The heading row uses one icon cell plus a heading cell spanning two, so every row
            // has three cells.
            PdfPTable pdfPTable1 = new PdfPTable(3);
            pdfPTable1.getDefaultCell().setBorder( PdfPCell.NO_BORDER);
            pdfPTable1.setWidths(new int[]{1, 1, 6});
            pdfPTable1.setSpacingBefore(8f);


            PdfPCell pdfPCell_conatct = new PdfPCell(getImage(R.drawable.contact_temp3, 30, 30));
            pdfPCell_conatct.setBorder(PdfPCell.NO_BORDER);
            // The negative left padding moves the section icon slightly left of its column edge.
            pdfPCell_conatct.setPaddingLeft(-10f);
            pdfPCell_conatct.setPaddingTop(7f);
            pdfPTable1.addCell(pdfPCell_conatct);


            PdfPCell pdfPCell = new PdfPCell();
            pdfPCell.setVerticalAlignment(Element.ALIGN_LEFT);
            Paragraph contact = new Paragraph("CONTACT", gFunctions.HeadingHelveticaDarkBlue);
            contact.setAlignment(Element.ALIGN_LEFT);
            pdfPCell.addElement(contact);
            pdfPCell.setBorder(PdfPCell.NO_BORDER);
            pdfPCell.setColspan(2);
            pdfPTable1.addCell(pdfPCell);

            // Each contact line is added only when its field is non-empty and adds exactly three
            // cells, so omitted lines never shift the remaining cells out of their columns.
            if (!userInformation.getAddress().isEmpty()) {

                PdfPCell pdfPCell_dot_line = new PdfPCell();
                pdfPCell_dot_line.addElement(getImage(R.drawable.dot_line_temp3, 20, 18));
                pdfPCell_dot_line.setPaddingTop(23f);
                pdfPCell_dot_line.setBorder(PdfPCell.NO_BORDER);
                pdfPTable1.addCell(pdfPCell_dot_line);

                PdfPCell pdfPCell_location = new PdfPCell();
                pdfPCell_location.addElement(getImage(R.drawable.location_temp3, 15, 15));
                pdfPCell_location.setPaddingTop(23f);
                pdfPCell_location.setBorder(PdfPCell.NO_BORDER);
                pdfPTable1.addCell(pdfPCell_location);

                PdfPCell pdfPCell_address = new PdfPCell();
                pdfPCell_address.setPaddingTop(15f);
                pdfPCell_address.setVerticalAlignment(Element.ALIGN_TOP);
                pdfPCell_address.addElement(new Paragraph(userInformation.getAddress(), gFunctions.normalFont));
                pdfPCell_address.setBorder(PdfPCell.NO_BORDER);
                pdfPTable1.addCell(pdfPCell_address);

            }

            if (!userInformation.getMobile_number().isEmpty()) {
                PdfPCell pdfPCell_dot_line = new PdfPCell();

                pdfPCell_dot_line.addElement(getImage(R.drawable.dot_line_temp3, 20, 18));
                pdfPCell_dot_line.setBorder(PdfPCell.NO_BORDER);
                pdfPCell_dot_line.setPaddingTop(8f);
                pdfPTable1.addCell(pdfPCell_dot_line);

                PdfPCell pdfPCell_mobileIcon = new PdfPCell();
                pdfPCell_mobileIcon.addElement(getImage(R.drawable.phone_temp3, 15, 15));
                pdfPCell_mobileIcon.setBorder(PdfPCell.NO_BORDER);
                pdfPCell_mobileIcon.setPaddingTop(8f);
                pdfPTable1.addCell(pdfPCell_mobileIcon);

                PdfPCell pdfPCell_mNumber = new PdfPCell();
                pdfPCell_mNumber.setVerticalAlignment(Element.ALIGN_TOP);
                pdfPCell_mNumber.addElement(new Paragraph(userInformation.getMobile_number(), gFunctions.normalFont));
                pdfPCell_mNumber.setBorder(PdfPCell.NO_BORDER);
                pdfPTable1.addCell(pdfPCell_mNumber);

            }

            if (!userInformation.getEmail().isEmpty()) {
                PdfPCell pdfPCell_dot_line = new PdfPCell();

                pdfPCell_dot_line.addElement(getImage(R.drawable.dot_line_temp3, 20, 20));
                pdfPCell_dot_line.setPaddingTop(8f);
                pdfPCell_dot_line.setBorder(PdfPCell.NO_BORDER);
                pdfPTable1.addCell(pdfPCell_dot_line);

                PdfPCell pdfPCell_emailIcon = new PdfPCell();
                pdfPCell_emailIcon.addElement(getImage(R.drawable.emial_temp3, 15, 15));
                pdfPCell_emailIcon.setBorder(PdfPCell.NO_BORDER);
                pdfPCell_emailIcon.setPaddingTop(8f);
                pdfPTable1.addCell(pdfPCell_emailIcon);

                PdfPCell pdfPCell_email = new PdfPCell();
                pdfPCell_email.setVerticalAlignment(Element.ALIGN_TOP);
                pdfPCell_email.addElement(new Paragraph(userInformation.getEmail(), gFunctions.normalFont));
                pdfPCell_email.setBorder(PdfPCell.NO_BORDER);
                pdfPTable1.addCell(pdfPCell_email);

            }


            // The contact block is held in a cell fixed at 165 points so the sections below start
            // at the same height however many contact lines exist.
            PdfPCell pdfPCell1 = new PdfPCell();
            pdfPCell1.setFixedHeight(165f);
            pdfPCell1.addElement(pdfPTable1);
            pdfPCell1.setBorder(PdfPCell.NO_BORDER);

            pdfPTable.addCell(pdfPCell1);


            // Education rows use ratio 1, 1, 4: a dotted-line cell, then the entry text spanning
            // the other two columns.
            PdfPTable pdfPTable2 = new PdfPTable(3);
            pdfPTable2.setWidths(new int[]{1, 1, 4});
            pdfPTable2.setWidthPercentage(100f);
            pdfPTable2.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

            // The whole education block, heading included, is left out when the list is null or
            // empty.
            if (educationInfoList != null && educationInfoList.size() > 0) {


            // Newest completion year first
            Collections.sort(educationInfoList, new Comparator<EducationInfo>() {
                @Override
                public int compare(EducationInfo o1, EducationInfo o2) {
                    // The parts of the dates from index 6 onward are compared as text,
                    // case-insensitively, with o2 before o1 so larger tails sort first; for
                    // equal-length digit tails this matches numeric order, putting a tail of
                    // "2019" before "2015". A date shorter than six characters makes substring
                    // throw.
                    return  o2.getCompletion_date().substring(6).compareToIgnoreCase(o1.getCompletion_date().substring(6));

                    }
            });


            PdfPCell pdfPCell_edu_icon = new PdfPCell(getImage(R.drawable.edu_temp3, 30, 30));
            pdfPCell_edu_icon.setColspan(1);
            pdfPCell_edu_icon.setPaddingLeft(17f);
            pdfPCell_edu_icon.setPaddingTop(8f);
            pdfPCell_edu_icon.setBorder(PdfPCell.NO_BORDER);
            pdfPTable2.addCell(pdfPCell_edu_icon);

            PdfPCell pdfPCell_education = new PdfPCell();
            pdfPCell_education.setVerticalAlignment(Element.ALIGN_LEFT);
            Paragraph education = new Paragraph("EDUCATION", gFunctions.HeadingHelveticaDarkBlue);
            education.setAlignment(Element.ALIGN_LEFT);
            pdfPCell_education.addElement(education);
            pdfPCell_education.setBorder(PdfPCell.NO_BORDER);
            pdfPCell_education.setColspan(2);
            pdfPCell_education.setPaddingLeft( 15f);
            pdfPTable2.addCell(pdfPCell_education);

            // Only the first three entries of the sorted list are printed: the loop breaks right
            // after adding the entry counted as 3.
            int count = 1;
                for (EducationInfo educationInfo : educationInfoList) {

                    PdfPCell pdfPCell_dot_line = new PdfPCell();
                    pdfPCell_dot_line.setBorder(PdfPCell.NO_BORDER);
                    pdfPCell_dot_line.setPaddingLeft(30f);
                    pdfPCell_dot_line.setPaddingTop(15f);
                    pdfPCell_dot_line.addElement(getImage(R.drawable.dot_line_temp3, 20, 30));
                    pdfPTable2.addCell(pdfPCell_dot_line);

                    PdfPCell pdfPCell_edu = new PdfPCell();
                    pdfPCell_edu.setColspan(2);
                    pdfPCell_edu.setPaddingLeft(20f);
                    // The date label joins the first three characters with everything from index
                    // 6; a ten-character date "ABCDEFGHIJ" becomes "( ABCGHIJ )". The date must be
                    // at least six characters long.
                    pdfPCell_edu.addElement(new Paragraph(educationInfo.getDegree_title() + "  ( " + educationInfo.getCompletion_date().substring(0, 3) + educationInfo.getCompletion_date().substring(6) + " )", gFunctions.normalFontDarkGray));
                    // No font is given here, so the institute line uses the Paragraph default font
                    // rather than one from gFunctions.
                    pdfPCell_edu.addElement(new Paragraph(educationInfo.getInstitute() + "  (" + educationInfo.getPercentageGPA() + " )"));
                    pdfPCell_edu.setBorder(PdfPCell.NO_BORDER);
                    pdfPTable2.addCell(pdfPCell_edu);
                    if (count == 3) {
                        break;
                    }
                    count++;
                }

                // Adding the table directly uses the column's default cell, which has no border.
                pdfPTable.addCell(pdfPTable2);

            }

            PdfPTable pdfPTable6 = new PdfPTable(3);
            pdfPTable6.setWidths(new int[]{1, 1, 4});
            pdfPTable6.setWidthPercentage(100f);
            pdfPTable6.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            pdfPTable6.setSpacingBefore(13f);

            // The hobbies block, heading included, is omitted when the list is null or empty.
            if (hobbyList != null && hobbyList.size() > 0) {
                PdfPCell pdfPCell_hobby_icon = new PdfPCell(getImage(R.drawable.hobbies_temp3, 30, 30));
                pdfPCell_hobby_icon.setColspan(1);
                pdfPCell_hobby_icon.setPaddingLeft(17f);
                pdfPCell_hobby_icon.setPaddingTop(8f);
                pdfPCell_hobby_icon.setBorder(PdfPCell.NO_BORDER);
                pdfPTable6.addCell(pdfPCell_hobby_icon);

                PdfPCell pdfPCell_hobby = new PdfPCell();
                pdfPCell_hobby.setColspan(2);
                pdfPCell_hobby.setVerticalAlignment(Element.ALIGN_TOP);
                Paragraph hobby = new Paragraph("HOBBIES", gFunctions.HeadingHelveticaDarkBlue);
                hobby.setAlignment(Element.ALIGN_LEFT);
                pdfPCell_hobby.addElement(hobby);
                pdfPCell_hobby.setPaddingLeft(15f);
                pdfPCell_hobby.setBorder(PdfPCell.NO_BORDER);
                pdfPTable6.addCell(pdfPCell_hobby);
                pdfPCell_hobby.setPaddingBottom(25f);

                int sCount = 1;
                for (Hobby hobby1 : hobbyList) {
                    PdfPCell pdfPCell_dot_line = new PdfPCell();
                    pdfPCell_dot_line.addElement(getImage(R.drawable.dot_line_temp3, 20, 15));
                    pdfPCell_dot_line.setPaddingLeft(30f);
                    pdfPCell_dot_line.setPaddingTop(10f);
                    pdfPCell_dot_line.setBorder(PdfPCell.NO_BORDER);
                    pdfPTable6.addCell(pdfPCell_dot_line);

                    PdfPCell pdfPCell_hobby_icon1 = new PdfPCell();
                    // findHobbyIcon maps a hobby name to an index from 0 to 12, each choosing one
                    // icon; any other value adds no image, but the empty cell is still added so
                    // the row keeps its three cells.
                    if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 0) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.heart_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 1) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.cooking_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 2) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.games_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 3) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.hiking_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 4) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.movie_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 5) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.music_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 6) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.painting_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 7) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.photo_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 8) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.reading_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 9) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.sports_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 10) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.travel_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 11) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.writing_temp_3, 15, 15));

                    } else if (gFunctions.findHobbyIcon(hobby1.getHobbyName()) == 12) {
                        pdfPCell_hobby_icon1.addElement(getImage(R.drawable.gym_temp_3, 15, 15));

                    }


                    pdfPCell_hobby_icon1.setPaddingTop(8f);
                    pdfPCell_hobby_icon1.setBorder(PdfPCell.NO_BORDER);
                    pdfPCell_hobby_icon1.setPaddingLeft( 15f);
                    pdfPTable6.addCell(pdfPCell_hobby_icon1);


                    PdfPCell pdfPCell_hobby1 = new PdfPCell();

                    Paragraph hob = new Paragraph(hobby1.getHobbyName(), gFunctions.normalFont);
                    hob.setAlignment(Element.ALIGN_LEFT);
                    pdfPCell_hobby1.addElement(hob);

                    pdfPCell_hobby1.setBorder(PdfPCell.NO_BORDER);
                    pdfPTable6.addCell(pdfPCell_hobby1);
                    // At most three hobbies are shown; the loop stops after adding the third.
                    if (sCount == 3) {
                        break;
                    }
                    sCount++;
                }

                PdfPCell pdfPCell_hobbies = new PdfPCell();
                pdfPCell_hobbies.setColspan(2);
                pdfPCell_hobbies.addElement(pdfPTable6);
                pdfPCell_hobbies.setBorder(PdfPCell.NO_BORDER);
                pdfPTable.addCell(pdfPCell_hobbies);
            }


            // Pads any unfinished row of the left column so the table can be placed as one cell of
            // the main table.
            pdfPTable.completeRow();
            mainTable.addCell(pdfPTable);


            // Right body column: a one-column stack of profile, languages and skills.
            PdfPTable pdfPTableColumn2 = new PdfPTable(1);
            pdfPTableColumn2.setWidthPercentage(100f);
            pdfPTableColumn2.getDefaultCell().setBorder(PdfPCell.NO_BORDER);



            // Profile rows use ratio 1 to 8: icon then heading, followed by the text in a cell
            // spanning both.
            PdfPTable pdfPTable3 = new PdfPTable(2);
            pdfPTable3.setWidths(new int[]{1, 8});
            pdfPTable3.setWidthPercentage(100f);
            pdfPTable3.setSpacingBefore(7f);
            pdfPTable3.getDefaultCell().setBorder(PdfPCell.NO_BORDER);


            // The profile block is added only when about-me text exists; the column then starts
            // with the languages block.
            if (summary != null && summary.getAbout_me() != null && !summary.getAbout_me().isEmpty()) {


            PdfPCell pdfPCell_profile_icon = new PdfPCell(getImage(R.drawable.skills_temp3, 15, 15));
            pdfPCell_profile_icon.setVerticalAlignment(Element.ALIGN_MIDDLE);
            pdfPCell_profile_icon.setBorder(PdfPCell.NO_BORDER);
            pdfPCell_profile_icon.setPaddingLeft(5f);
            pdfPCell_profile_icon.setPaddingTop(12f);
            pdfPTable3.addCell(pdfPCell_profile_icon);

            PdfPCell pdfPCell_profile_heading = new PdfPCell();
            pdfPCell_profile_heading.setVerticalAlignment(Element.ALIGN_LEFT);
            Paragraph profileHeading = new Paragraph("PROFILE", gFunctions.HeadingHelveticaDarkBlue);
            profileHeading.setAlignment(Element.ALIGN_LEFT);
            pdfPCell_profile_heading.addElement(profileHeading);
            pdfPCell_profile_heading.setBorder(PdfPCell.NO_BORDER);
            pdfPTable3.addCell(pdfPCell_profile_heading);


            PdfPCell pdfPCell_profile_contained = new PdfPCell();
            Paragraph profile = new Paragraph(summary.getAbout_me(), gFunctions.normalFont);
            profile.setAlignment(Element.ALIGN_JUSTIFIED);
            pdfPCell_profile_contained.setColspan( 2);
            pdfPCell_profile_contained.setPaddingTop(10f);
                pdfPCell_profile_contained.setPaddingLeft(30f);
                pdfPCell_profile_contained.addElement(profile);
            pdfPCell_profile_contained.setBorder(PdfPCell.NO_BORDER);
            pdfPTable3.addCell(pdfPCell_profile_contained);

                PdfPCell pdfPCell_profile = new PdfPCell();
                // Fixed at 150 points so the language and skill blocks start at the same height
                // however long the profile text is.
                pdfPCell_profile.setFixedHeight(150f);
                pdfPCell_profile.addElement(pdfPTable3);
                pdfPCell_profile.setBorder(PdfPCell.NO_BORDER);
                pdfPTableColumn2.addCell(pdfPCell_profile);



        }


            // Two columns in ratio 1 to 8: each language takes one row of a bullet cell and its
            // proficiency bar.
            PdfPTable pdfPTable4 = new PdfPTable(2);
            pdfPTable4.setWidths(new int[]{1, 8});
            pdfPTable4.setWidthPercentage(100f);
            pdfPTable4.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            pdfPTable4.setSpacingBefore(10f);

            if (languageList != null && languageList.size() > 0) {

            PdfPCell pdfPCell_language_icon = new PdfPCell(getImage(R.drawable.skills_temp3, 15, 15));
            pdfPCell_language_icon.setColspan(1);
            pdfPCell_language_icon.setPaddingTop(12f);
            pdfPCell_language_icon.setPaddingLeft(5f);
            pdfPCell_language_icon.setBorder(PdfPCell.NO_BORDER);
            pdfPTable4.addCell(pdfPCell_language_icon);

            PdfPCell pdfPCell_language = new PdfPCell();
            pdfPCell_language.setColspan(1);
            Paragraph language = new Paragraph("LANGUAGES", gFunctions.HeadingHelveticaDarkBlue);

            pdfPCell_language.addElement(language);
            pdfPCell_language.setPaddingBottom(5f);

            pdfPCell_language.setBorder(PdfPCell.NO_BORDER);
            pdfPTable4.addCell(pdfPCell_language);


            // At most four languages are printed; the loop stops after the fourth.
            int aCount = 1;
            for (Language language1 : languageList) {

                PdfPCell pdfPCell_dot_line = new PdfPCell(getImage(R.drawable.bullet_temp3, 10, 10));

                pdfPCell_dot_line.setVerticalAlignment(Element.ALIGN_MIDDLE);
                pdfPCell_dot_line.setBorder(PdfPCell.NO_BORDER);
                pdfPCell_dot_line.setPaddingTop(20f);
                pdfPCell_dot_line.setPaddingLeft(7f);
                pdfPTable4.addCell(pdfPCell_dot_line);


                // A proficiency of 1 to 5 replaces the cell with the matching bar image, fitted
                // into 240 by 60 points, and attaches a WatermarkedCell so the language name is
                // drawn over the bar.
                if (Integer.valueOf(language1.getLanguage_proficiency()) == 1) {
                    pdfPCell_dot_line = new PdfPCell(getImage(R.drawable.radio20_temp3, 240, 60));
                    pdfPCell_dot_line.setCellEvent(new WatermarkedCell(language1.getLanguage_name(), 40, -31, gFunctions.normalFont));

                } else if (Integer.valueOf(language1.getLanguage_proficiency()) == 2) {
                    pdfPCell_dot_line = new PdfPCell(getImage(R.drawable.radio40_temp3, 240, 60));
                    pdfPCell_dot_line.setCellEvent(new WatermarkedCell(language1.getLanguage_name(), 40, -31, gFunctions.normalFont));


                } else if (Integer.valueOf(language1.getLanguage_proficiency()) == 3) {
                    pdfPCell_dot_line = new PdfPCell(getImage(R.drawable.radio60_temp3, 240, 60));
                    pdfPCell_dot_line.setCellEvent(new WatermarkedCell(language1.getLanguage_name(), 40, -31, gFunctions.normalFont));


                } else if (Integer.valueOf(language1.getLanguage_proficiency()) == 4) {
                    pdfPCell_dot_line = new PdfPCell(getImage(R.drawable.radio80_temp3, 240, 60));
                    pdfPCell_dot_line.setCellEvent(new WatermarkedCell(language1.getLanguage_name(), 40, -31, gFunctions.normalFont));

                } else if (Integer.valueOf(language1.getLanguage_proficiency()) == 5) {
                    pdfPCell_dot_line = new PdfPCell(getImage(R.drawable.radio100_temp3, 240, 60));
                    pdfPCell_dot_line.setCellEvent(new WatermarkedCell(language1.getLanguage_name(), 40, -31, gFunctions.normalFont));

                }
                    // These settings apply to whichever cell the variable now refers to, normally
                    // the proficiency bar chosen above.
                    pdfPCell_dot_line.setPaddingTop(15f);
                pdfPCell_dot_line.setPaddingLeft(1f);
                    pdfPCell_dot_line.setBorder(PdfPCell.NO_BORDER);
                    pdfPTable4.addCell(pdfPCell_dot_line);


                if (aCount == 4) {
                    break;
                }
                    aCount++;
                }

                PdfPCell pdfPCell_language_container = new PdfPCell();
                pdfPCell_language_container.addElement(pdfPTable4);
                pdfPCell_language_container.setBorder(PdfPCell.NO_BORDER);
                pdfPTableColumn2.addCell(pdfPCell_language_container);


                // Pads the language row of the right column before the skills block is added.
                pdfPTableColumn2.completeRow();
            }


            // Each skill takes two rows of this 1-to-8 table: a bullet and the skill name, then a
            // progress bar spanning both columns.
            PdfPTable pdfPTable5 = new PdfPTable(2);
            pdfPTable5.setWidths(new int[]{1, 8});
            pdfPTable5.setWidthPercentage(100f);
            pdfPTable5.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            pdfPTable5.setSpacingBefore(15f);
            if (skillList != null && skillList.size() > 0) {

            PdfPCell pdfPCell_skill_icon1 = new PdfPCell(getImage(R.drawable.skills_temp3, 15, 15));
            pdfPCell_skill_icon1.setColspan(1);
            pdfPCell_skill_icon1.setPaddingTop(12f);
            pdfPCell_skill_icon1.setPaddingLeft(5f);
            pdfPCell_skill_icon1.setBorder(PdfPCell.NO_BORDER);
            pdfPTable5.addCell(pdfPCell_skill_icon1);

            PdfPCell pdfPCell_skill1 = new PdfPCell();
            pdfPCell_skill1.setColspan(1);
                Paragraph skills = new Paragraph("SKILLS", gFunctions.HeadingHelveticaDarkBlue);

                pdfPCell_skill1.addElement(skills);

                pdfPCell_skill1.setPaddingBottom(5f);
            pdfPCell_skill1.setBorder(PdfPCell.NO_BORDER);
            pdfPTable5.addCell(pdfPCell_skill1);


                int s = 1;
                for (Skill skill1 : skillList) {
                    PdfPCell pdfPCell_dot_line = new PdfPCell(getImage(R.drawable.bullet_temp3, 10, 10));

                    pdfPCell_dot_line.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    pdfPCell_dot_line.setBorder(PdfPCell.NO_BORDER);
                    pdfPCell_dot_line.setPaddingLeft(7f);
                    pdfPCell_dot_line.setPaddingTop(13f);
                    pdfPTable5.addCell(pdfPCell_dot_line);

                    PdfPCell pdfPCell_skill2 = new PdfPCell();
                    pdfPCell_skill2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    Paragraph skillname = new Paragraph(skill1.getSkillName(), gFunctions.normalFont);

                    pdfPCell_skill2.addElement(skillname);
                    pdfPCell_skill2.setBorder(PdfPCell.NO_BORDER);
                    pdfPCell_skill2.setPaddingLeft(1f);
                    pdfPTable5.addCell(pdfPCell_skill2);


                    PdfPCell pdfPCell_line = new PdfPCell();
                    // Scale values 1 to 5 pick a bar image fitted into 240 by 15 points; any other
                    // value leaves the bar cell empty but it is still added, keeping the row
                    // layout.
                    if (Integer.valueOf(skill1.getSkillScale()) == 1) {
                        pdfPCell_line.addElement(getImage(R.drawable.prog20_temp3, 240, 15));
                    } else if (Integer.valueOf(skill1.getSkillScale()) == 2) {
                        pdfPCell_line.addElement(getImage(R.drawable.prog40_temp3, 240, 15));
                    } else if (Integer.valueOf(skill1.getSkillScale()) == 3) {
                        pdfPCell_line.addElement(getImage(R.drawable.prog60_temp3, 240, 15));
                    } else if (Integer.valueOf(skill1.getSkillScale()) == 4) {
                        pdfPCell_line.addElement(getImage(R.drawable.prog80_temp3, 240, 15));
                    } else if (Integer.valueOf(skill1.getSkillScale()) == 5) {
                        pdfPCell_line.addElement(getImage(R.drawable.prog100_temp3, 240, 15));
                    }

                    pdfPCell_line.setColspan(2);
                    pdfPCell_line.setPaddingLeft(30f);
                    pdfPCell_line.setBorder(PdfPCell.NO_BORDER);
                    pdfPTable5.addCell(pdfPCell_line);
                    // At most four skills are printed; the loop stops after the fourth.
                    if (s == 4) {
                        break;
                    }
                    s++;
                }

                PdfPCell pdfPCell_skillContiner = new PdfPCell();
                pdfPCell_skillContiner.addElement(pdfPTable5);
                pdfPCell_skillContiner.setBorder(PdfPCell.NO_BORDER);
                pdfPTableColumn2.addCell(pdfPCell_skillContiner);

                pdfPTableColumn2.completeRow();
        }


            // Finishes the right column's last row so it can become the second cell of the main
            // table's body row.
            pdfPTableColumn2.completeRow();
            mainTable.addCell(pdfPTableColumn2);

        } catch (IOException e) {
            // Wrapping keeps the original IOException as the cause so callers see one checked
            // exception type.
            throw new DocumentException(e);
        }

        // The body row already has both column cells, so this only matters if a column was not
        // added.
        mainTable.completeRow();
        return mainTable;
    }


    /**
     * Loads a drawable, re-encodes it as PNG bytes and returns an iText image fitted inside width
     * by height points. On BadElementException or IOException the trace is printed and null is
     * returned.
     */
    public Image getImage(int resId, int width, int height) {
        Bitmap bitmap = null;
        Image img = null;


        try {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            img = Image.getInstance(stream.toByteArray());
            // scaleToFit keeps the aspect ratio: an image 100 by 50 points fitted into 30 by 30
            // becomes 30 by 15.
            img.scaleToFit(width, height);

        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }
        return img;
    }


    /**
     * Page event that paints a full-page background at the end of every page.
     */
    class BgImageEventHelper extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {

                // The background drawable is decoded per page, requested at 595 by 842, the A4
                // size in points, before being converted to PNG bytes.
                Bitmap bitmapImage = gFunctions.decodeSampledBitmapFromResource( mContext.getResources(), R.drawable.bg_temp3, 595, 842);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmapImage.compress( Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

                Image bgImage = Image.getInstance(byteArrayOutputStream.toByteArray());

                final float width = document.getPageSize().getWidth();
                final float height = document.getPageSize().getHeight();

                // The matrix width, 0, 0, height, 0, 0 stretches the image from the page origin to
                // cover the whole page; drawing on the under layer keeps it behind the table
                // content.
                writer.getDirectContentUnder().addImage(bgImage, width, 0, 0, height, 0, 0);

            } catch (Exception e) {
                // Any failure here is only logged, so that page is written without a background
                // instead of stopping the build.
                e.printStackTrace();
            }

        }
    }


    /**
     * Cell event that writes one line of text at a fixed offset from the cell's top-left corner
     * after the cell is laid out.
     */
    class WatermarkedCell implements PdfPCellEvent {

        String watermark;
        /**
         * Offsets in points from the cell's left edge and top edge; a negative y moves the text
         * down, because PDF y values grow upward.
         */
        int x, y;
        Font font;

        public WatermarkedCell(String watermark, int x, int y,Font font) {
            this.watermark = watermark;
            this.x = x;
            this.font=font;
            this.y=y;
        }

        @Override
        public void cellLayout(PdfPCell cell, Rectangle position,
                               PdfContentByte[] canvases) {
            // The text canvas draws above the cell's background and content, so the text stays
            // visible over the bar image.
            PdfContentByte canvas = canvases[PdfPTable.TEXTCANVAS];
            // The text is centred horizontally on the anchor; with x 40 and y -31 the anchor is 40
            // points right of the left edge and 31 points below the top, with no rotation.
            ColumnText.showTextAligned(canvas, Element.ALIGN_CENTER,
                    new Phrase(watermark, font),
                    position.getLeft() + x,
                    position.getTop() + y, 0);

        }

    }


}
