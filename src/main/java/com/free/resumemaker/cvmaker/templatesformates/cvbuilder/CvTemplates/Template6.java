/*
 * Builds a one-page A4 résumé PDF from the user's stored data and then opens a preview screen. The
 * constructor loads the user information, summary, skills, education, work experience, hobbies and
 * awards from their repositories into fields, then calls createPdf at once. createPdf opens an
 * iText document on a fixed file, registers a page event that paints a full-page background, and
 * adds the single two-column table that addContent builds from those fields. addContent uses
 * getImage for every icon, dot and progress bar. Because the fields are read only during
 * construction, a new Template6 must be created to pick up changed data.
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
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each instance does all of its work in the constructor: it reads the data, writes the PDF and
 * starts the preview activity, so no method needs to be called afterwards.
 */
public class Template6 {
    /**
     * Created in createPdf and also reached by BgImageEventHelper through the document parameter
     * that iText passes to onEndPage.
     */
    private Document document;
    private PdfWriter pdfWriter;
    /**
     * A hidden folder at the top of external storage; every run writes to the same file inside it,
     * so each new résumé replaces the previous one.
     */
    private File pdfFolder = new File(Environment.getExternalStorageDirectory(),
            ".resumePdf");
    private Context mContext;

    private ProfilePictureRepository profilePictureRepository;
    private UserInformationRepository userInformationRepository;

    /**
     * Never null once the constructor finishes, because a null result from the repository is
     * replaced by an object whose fields are all empty strings.
     */
    private UserInformation userInformation;
    private Summary summary;
    private List<Skill> skillList;
    private List<EducationInfo> educationInfoList;
    private List<WorkExperience> workExperienceList;
    private List<Hobby> hobbyList;
    private List<Award> awardList;

    /**
     * The data must be loaded before createPdf runs, because addContent reads these fields and
     * does not query the repositories itself, apart from the profile picture.
     */
    public Template6(Context mContext){
        this.mContext=mContext;

        this.profilePictureRepository = new ProfilePictureRepository(mContext);
        this.userInformationRepository=new UserInformationRepository(mContext);
        userInformation = userInformationRepository.getUserInformationByUserId();
        summary = new SummaryRepository(mContext).getSummaryByUserId();
        skillList = new SkillRepository(mContext).getAllSkillsByUserId();
        educationInfoList = new EducationInfoRepository(mContext).getAllEducationInfoByUserId();
        workExperienceList = new WorkExperienceRepository(mContext).getAllWorkExperiencesByUserId();
        hobbyList = new HobbyRepository(mContext).getAllHobbysByUserId();
        awardList = new AwardRepository(mContext).getAllAwardsByUserId();

        // The empty-string fallback lets addContent call isEmpty on the name, mobile number, email
        // and website without first checking userInformation for null.
        if(userInformation==null)
        userInformation = new UserInformation("", "", "",
                "", "", "", "", "",
                "", "", "", "","",
                "", "", "","","");

        // Runs synchronously on the caller's thread, so the constructor does not return until the
        // file is written and the preview activity has been requested.
        createPdf();
    }

    /**
     * Any exception, including runtime ones such as a substring or number-parsing failure inside
     * addContent, lands in the single catch below, which shows the exception text in a Toast
     * instead of opening the preview.
     */
    private void createPdf(){

        FileOutputStream fOut = null;
        try {

            // All four margins are zero, so the main table and the background image both start at
            // the page edge; any spacing comes from cell padding.
            document = new Document(PageSize.A4, 0, 0, 0, 0);

            // Lam viec voi file
            if (! pdfFolder.exists()) {
                // mkdir creates only this last folder level, and its boolean result is not
                // checked, so a failure shows up later when the file is created.
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }

            // The file name is fixed, so the preview screen can find the output without being told
            // the path.
            File myFile = new File(pdfFolder + "/" + "test_file" + ".pdf");

            // Deleting first and then creating the file means the output stream always starts from
            // an empty file rather than from the bytes of an older résumé.
            if (myFile.exists())
                myFile.delete();

            if (!myFile.exists())
                myFile.createNewFile();

            // The stream is kept in a local so the catch block can close it if something fails
            // after it was opened.
            fOut = new FileOutputStream(myFile);

            // Setting
            pdfWriter = PdfWriter.getInstance(document, fOut);
            // The page event must be registered before document.open so that it is already in
            // place when the first page ends.
            pdfWriter.setPageEvent(new BgImageEventHelper());

            // Mo tai lieu
            document.open();



            // them content
            document.add(addContent());
            // Closing the document finishes the last page, which fires onEndPage and paints the
            // background, and completes the PDF file.
            document.close();

            // Started only after close returns, so the preview is never launched for a
            // half-written file; on any failure this line is skipped.
            mContext.startActivity(new Intent(mContext, PreviewResume.class));

        }
        catch (Exception e){
            // The stream is closed here only on failure; on the success path the file is finished
            // by document.close.
            e.printStackTrace();
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
            try {
                if (fOut != null) fOut.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }

    }
    /**
     * Left column, top to bottom: name, profession, summary, education, work experience and
     * awards. Right column: photo, contact lines, skills and hobbies. An IOException from image
     * loading is rethrown as a DocumentException, so callers see only that checked type.
     */
    public PdfPTable addContent() throws DocumentException {
        PdfPTable mainTable=new PdfPTable(2);
        try {
            // Relative widths 4 and 2.2 give the left column 4 / 6.2, about 64.5 percent of the
            // page width, and the right column about 35.5 percent.
            mainTable.setWidths(new float[]{4f,2.2f});
            mainTable.setWidthPercentage(100);
            mainTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            /*
             * NOI DUNG BEN TRAI TRANG
             * */
            PdfPTable leftTable = new PdfPTable(1);
            leftTable.setWidthPercentage(100);
            leftTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            PdfPCell nameCell = new PdfPCell();
            if(userInformation!=null) {
                // The name is printed only when both the first and the last name are non-empty; if
                // either is empty the cell holds an empty paragraph, so the row still exists and
                // the profession line does not move up.
                if (!userInformation.getFirst_name().isEmpty() && !userInformation.getLast_name().isEmpty()) {
                    Paragraph fn = new Paragraph(userInformation.getFirst_name().toUpperCase() + " " +
                            userInformation.getLast_name().toUpperCase(), gFunctions.HeadingHelvetica);
                    fn.setAlignment(Element.ALIGN_RIGHT);
                    nameCell.addElement(fn);
                }
                else {
                    Paragraph fn = new Paragraph("");
                    nameCell.addElement(fn);
                }
            }
            else {
                Paragraph fn = new Paragraph("");
                nameCell.addElement(fn);
            }
            nameCell.setBorder(Rectangle.NO_BORDER);
            // The 40-point top padding is the only top spacing on the page, since the document
            // margins are zero.
            nameCell.setPaddingTop(40);
            nameCell.setPaddingRight(20);

            nameCell.setHorizontalAlignment(Element.ALIGN_RIGHT);

            leftTable.addCell(nameCell);

            PdfPCell professionCell = new PdfPCell();
            professionCell.setPaddingTop(1);
            professionCell.setPaddingRight(20);
            // Unlike the name, the profession is added even when it is empty; the second
            // setAlignment call replaces the first, so the line ends up right-aligned.
            Paragraph profession = new Paragraph(userInformation.getProfession(),gFunctions.Heading3HelveticaBlue);
            profession.setAlignment(Element.ALIGN_CENTER);
            profession.setAlignment(Element.ALIGN_RIGHT);
            professionCell.addElement(profession);

            professionCell.setBorder(Rectangle.NO_BORDER);
            professionCell.setHorizontalAlignment(Element.ALIGN_JUSTIFIED_ALL);
            leftTable.addCell(professionCell);

            PdfPTable aboutMe = new PdfPTable(1);
            aboutMe.setWidthPercentage(100);
            aboutMe.setSpacingBefore(7f);

            aboutMe.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // The summary paragraph is added only when the summary exists and its text is
            // non-empty; otherwise aboutMe has no rows but the fixed-height cell below still
            // reserves its space.
            if(summary!=null&&summary.getAbout_me()!=null&&!summary.getAbout_me().isEmpty()) {
                PdfPCell aboutContent = new PdfPCell();
                Paragraph profile = new Paragraph(summary.getAbout_me(),gFunctions.normalFont);
                profile.setAlignment(Element.ALIGN_JUSTIFIED);
                aboutContent.addElement(profile);

                aboutContent.setBorder(Rectangle.NO_BORDER);
                aboutMe.addCell(aboutContent);
            }

            PdfPCell aboutCell = new PdfPCell();
            // With a fixed height of 100 points, a long summary does not make the row taller; text
            // that does not fit is not shown.
            aboutCell.setFixedHeight(100);
            aboutCell.setPaddingBottom(1);
            aboutCell.setPaddingTop(5);
            aboutCell.setPaddingRight(20);
            aboutCell.setPaddingLeft(20);

            aboutCell.addElement(aboutMe);

            // Only the bottom border is drawn, in the light blue also used under the education and
            // experience blocks, which gives a separator line between the sections.
            aboutCell.setBorderColor(new BaseColor(1,186,243));
            aboutCell.setBorder(Rectangle.BOTTOM);
            leftTable.addCell(aboutCell);


            // Column widths 7 and 1 put the text in seven-eighths of the row and a small bullet in
            // the last eighth.
            PdfPTable educationTable = new PdfPTable(2);
            educationTable.setWidths(new int[]{7, 1});
            educationTable.setWidthPercentage(100);
            educationTable.setSpacingBefore(5f);
            educationTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // The whole block, including its heading, is skipped when there is no education data,
            // so no empty section appears.
            if (educationInfoList != null && educationInfoList.size() > 0) {

                Collections.sort(educationInfoList,new Comparator<EducationInfo>() {
                    @Override
                    public int compare(EducationInfo s1, EducationInfo s2) {
                        // Sorts in descending order of the text from index 6 of the completion
                        // date, compared case-insensitively: for example a key of "2020" sorts
                        // before "2019". A date shorter than six characters throws
                        // StringIndexOutOfBoundsException, which ends PDF creation.
                        return (s2.getCompletion_date().substring(6).compareToIgnoreCase(s1.getCompletion_date().substring(6)));
                    }
                });

                // The heading row is two light-gray cells: the title in the wide column and an
                // empty cell in the narrow one, so the gray band spans the full width of the
                // table.
                Paragraph education_title = new Paragraph("EDUCATION", gFunctions.HeadingHelveticaWhite);
                education_title.setAlignment(Element.ALIGN_RIGHT);

                PdfPCell edu_title = new PdfPCell();
                edu_title.setPaddingBottom(10);
                edu_title.addElement(education_title);
                edu_title.setBackgroundColor(BaseColor.LIGHT_GRAY);
                edu_title.setBorder(Rectangle.NO_BORDER);
                educationTable.addCell(edu_title);

                // This cell holds no text; it exists only to fill the second column so the heading
                // row is complete.
                Paragraph education_space = new Paragraph("", gFunctions.HeadingHelvetica);
                education_space.setAlignment(Element.ALIGN_RIGHT);
                PdfPCell edu_space = new PdfPCell();
                edu_space.setPaddingBottom(10);
                edu_space.addElement(education_space);
                edu_space.setBackgroundColor(BaseColor.LIGHT_GRAY);
                edu_space.setBorder(Rectangle.NO_BORDER);
                educationTable.addCell(edu_space);

                // The counter starts at 1 and the break comes after the entry has been added, so
                // at most three entries (the three latest by the sort above) are printed.
                int i = 1;
                for (EducationInfo educationInfo : educationInfoList) {
                    PdfPCell degree = new PdfPCell();
                    // The date is shortened to its first three characters joined to everything
                    // from index 6: for the string "0123456789" the result is "012" + "6789" =
                    // "0126789".
                    Paragraph degree_title = new Paragraph(educationInfo.getDegree_title() + "  (" +
                            " " + educationInfo.getCompletion_date().substring(0, 3) +
                            educationInfo.getCompletion_date().substring(6)
                            + " )", gFunctions.normalFontDarkGray);
                    degree_title.setAlignment(Element.ALIGN_RIGHT);
                    degree.addElement(degree_title);

                    Paragraph college = new Paragraph(educationInfo.getDegree_level() + "  " +
                            "(" + educationInfo.getMajor_subjects() + " )");
                    college.setAlignment(Element.ALIGN_RIGHT);
                    degree.addElement(college);

                    Paragraph college_address = new Paragraph(educationInfo.getInstitute() + "  " +
                            "(" + educationInfo.getPercentageGPA() + " )");
                    college_address.setAlignment(Element.ALIGN_RIGHT);

                    degree.addElement(college_address);

                    degree.setBorder(Rectangle.NO_BORDER);
                    degree.setHorizontalAlignment(Element.ALIGN_RIGHT);

                    educationTable.addCell(degree);

                    PdfPCell dot = new PdfPCell();
                    dot.setBorder(Rectangle.NO_BORDER);
                    dot.setPaddingLeft(50);
                    dot.setPaddingTop(15);
                    // getImage scales the bullet to fit a 10 by 10 box; the 50-point left padding
                    // pushes it towards the right edge of its narrow column.
                    dot.addElement(getImage(R.drawable.dot_temp2, 10, 10));
                    educationTable.addCell(dot);


                    // Checked after both cells of the row have been added, so every printed entry
                    // has its bullet.
                    if (i == 3)
                        break;

                    i++;
                }

                // The nested table is wrapped in a cell so the section can carry the same blue
                // bottom border as the summary.
                PdfPCell education = new PdfPCell();
                education.setPaddingBottom(10);

                education.addElement(educationTable);

                education.setBorderColor(new BaseColor(1,186,243));
                education.setBorder(Rectangle.BOTTOM);
                leftTable.addCell(education);
            }

            PdfPTable experienceTable = new PdfPTable(2);
            experienceTable.setWidths(new float[]{7f,1f});
            experienceTable.setWidthPercentage(100);
            experienceTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            experienceTable.setSpacingBefore(5f);

            // Like education, the block is skipped entirely when there are no work experiences.
            if (workExperienceList != null && workExperienceList.size() > 0) {

                // Sorted in descending order of the end date's text from index 6, using the same
                // ordering rule as the education list.
                Collections.sort(workExperienceList,new Comparator<WorkExperience>() {
                    @Override
                    public int compare(WorkExperience s1, WorkExperience s2) {
                        return (s2.getDurationTo().substring(6).compareToIgnoreCase(s1.getDurationTo().substring(6)));
                    }
                });

                // This heading uses HeadingHelvetica, whereas the education heading uses
                // HeadingHelveticaWhite; the blank filler cell beside it uses the white font.
                Paragraph experience_title = new Paragraph("WORK EXPERIENCE", gFunctions.HeadingHelvetica);
                experience_title.setAlignment(Element.ALIGN_RIGHT);

                PdfPCell exp_title = new PdfPCell();
                exp_title.setPaddingBottom(10);

                exp_title.addElement(experience_title);

                exp_title.setBackgroundColor(BaseColor.LIGHT_GRAY);

                exp_title.setBorder(Rectangle.NO_BORDER);

                experienceTable.addCell(exp_title);

                Paragraph experience_space = new Paragraph("", gFunctions.HeadingHelveticaWhite);
                experience_space.setAlignment(Element.ALIGN_RIGHT);
                PdfPCell exp_space = new PdfPCell();
                exp_space.setPaddingBottom(10);

                exp_space.addElement(experience_space);

                exp_space.setBackgroundColor(BaseColor.LIGHT_GRAY);
                exp_space.setBorder(Rectangle.NO_BORDER);

                experienceTable.addCell(exp_space);


                int i = 1;
                for (WorkExperience workExperience : workExperienceList) {

                    PdfPCell experience = new PdfPCell();
                    // Both dates are shortened the same way as the education date: first three
                    // characters plus the text from index 6, joined by a hyphen.
                    Paragraph experience_date = new Paragraph(workExperience.getDesignation() + "  " +
                            "( " + workExperience.getDurationFrom().substring(0, 3) +
                            workExperience.getDurationFrom().substring(6) + "-" +
                            workExperience.getDurationTo().substring(0, 3) +
                            workExperience.getDurationTo().substring(6) + " )", gFunctions.normalFontDarkGray);
                    experience_date.setAlignment(Element.ALIGN_RIGHT);

                    experience.addElement(experience_date);

                    Paragraph company = new Paragraph(workExperience.getCompany());
                    company.setAlignment(Element.ALIGN_RIGHT);
                    experience.addElement(company);

                    Paragraph cityName = new Paragraph(workExperience.getCityName()+" - "+workExperience.getCountry());
                    cityName.setAlignment(Element.ALIGN_RIGHT);
                    experience.addElement(cityName);


                    experience.setBorder(Rectangle.NO_BORDER);
                    experience.setHorizontalAlignment(Element.ALIGN_RIGHT);

                    experienceTable.addCell(experience);

                    // Built with the image in the PdfPCell constructor rather than through
                    // addElement, so the image fills the cell instead of flowing as an element.
                    PdfPCell dot = new PdfPCell(getImage(R.drawable.dot_temp2, 10, 10));
                    dot.setBorder(Rectangle.NO_BORDER);
                    dot.setPaddingTop(15);
                    dot.setPaddingLeft(50);
                    experienceTable.addCell(dot);


                    // Caps the list at three rows, as in the education section.
                    if (i == 3)
                        break;

                    i++;
                }

                PdfPCell experience = new PdfPCell();
                experience.setPaddingBottom(10);
                experience.addElement(experienceTable);

                experience.setBorderColor(new BaseColor(1, 186, 243));
                experience.setBorder(Rectangle.BOTTOM);

                // Adding experience to the left table
                leftTable.addCell(experience);

            }

            // Same 7 to 1 layout as the education and experience tables.
            PdfPTable award = new PdfPTable(2);
            award.setWidths(new int[]{7, 1});
            award.setWidthPercentage(100);
            award.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            award.setSpacingBefore(5f);

            // Skipped entirely when no awards exist, which leaves the left column ending after the
            // previous section.
            if (awardList != null && awardList.size() > 0) {

                // Sorted in descending order of the award date's text from index 6, like the other
                // dated lists.
                Collections.sort(awardList,new Comparator<Award>() {
                    @Override
                    public int compare(Award s1, Award s2) {
                        return (s2.getAward_date().substring(6).compareToIgnoreCase(s1.getAward_date().substring(6)));
                    }
                });
                Paragraph Award_title = new Paragraph("AWARDS", gFunctions.HeadingHelvetica);
                Award_title.setAlignment(Element.ALIGN_RIGHT);

                PdfPCell aw_title = new PdfPCell();
                aw_title.setPaddingBottom(10);
                aw_title.addElement(Award_title);
                aw_title.setBackgroundColor(BaseColor.LIGHT_GRAY);

                aw_title.setBorder(Rectangle.NO_BORDER);

                award.addCell(aw_title);

                Paragraph award_space = new Paragraph("", gFunctions.HeadingHelveticaWhite);
                award_space.setAlignment(Element.ALIGN_RIGHT);
                PdfPCell aw_space = new PdfPCell();
                aw_space.setPaddingBottom(10);
                aw_space.addElement(award_space);
                aw_space.setBackgroundColor(BaseColor.LIGHT_GRAY);

                aw_space.setBorder(Rectangle.NO_BORDER);

                award.addCell(aw_space);

                int i = 1;
                for (Award award1 : awardList) {
                    PdfPCell aw_cell = new PdfPCell();
                    Paragraph award_name = new Paragraph(award1.getAward_title(), gFunctions.normalFontDarkGray);
                    award_name.setAlignment(Element.ALIGN_RIGHT);
                    aw_cell.addElement(award_name);

                    // The authority is followed by the shortened date, built with the same
                    // first-three-characters plus index-6 rule.
                    Paragraph award_detail = new Paragraph(award1.getAward_authority() + "  ( " +
                            award1.getAward_date().substring(0, 3) + award1.getAward_date().substring(6) + " )");
                    award_detail.setAlignment(Element.ALIGN_RIGHT);
                    aw_cell.addElement(award_detail);

                    aw_cell.setBorder(Rectangle.NO_BORDER);
                    aw_cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

                    award.addCell(aw_cell);

                    PdfPCell dot = new PdfPCell(getImage(R.drawable.dot_temp2, 10, 10));
                    dot.setPaddingTop(15);
                    dot.setBorder(Rectangle.NO_BORDER);
                    dot.setPaddingLeft(50);
                    award.addCell(dot);

                    if (i == 3)
                        break;

                    i++;
                }

                // Unlike education and experience, the awards table is added directly rather than
                // wrapped, so it has no blue bottom border.
                leftTable.addCell(award);

            }

            leftTable.completeRow();
            // The whole left column becomes the first cell of the main table's only row.
            mainTable.addCell(leftTable);

            /*
             * NOI DUNG BEN PHAI TRANG
             * */
            PdfPTable rightTable = new PdfPTable(1);

            rightTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            PdfPCell profile_pic = new PdfPCell();
            profile_pic.setFixedHeight(200);
            Uri profileUri = null;

            // The repository is called twice; a null result in the first call selects the bundled
            // default photo below.
            if(profilePictureRepository.getProfilePicture()!=null) {
                File oldProfilePicFile = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());
                // The stored path is turned into a content URI through FileProvider with the
                // authority of the package name plus ".share", so that MediaStore can read it
                // through the content resolver.
                profileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".share", oldProfilePicFile);
            }

            // Falls back to the drawable profile_temp1 when no picture is stored.
            Bitmap bitmap = profileUri != null ?
                        MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), profileUri)
                        :BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_temp1);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Converting the bitmap to PNG bytes is how an Android bitmap is handed to iText,
                // which builds its Image from encoded image data.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image image = Image.getInstance(stream.toByteArray());
                // Absolute scaling to 180 by 165 does not keep the photo's aspect ratio, unlike
                // the scaleToFit used in getImage.
                image.scaleAbsoluteWidth(180);
                image.scaleAbsoluteHeight(165);
                profile_pic.addElement(image);

            profile_pic.setFixedHeight(200);

            profile_pic.setPaddingLeft(15);
            profile_pic.setHorizontalAlignment(Element.ALIGN_CENTER);

            profile_pic.setBorder(Rectangle.NO_BORDER);

            rightTable.addCell(profile_pic);

            // Two columns in a 2 to 6 ratio: each contact line is an icon cell taking a quarter of
            // the width and a text cell taking the rest.
            PdfPTable conPhoneEmail = new PdfPTable(2);
            conPhoneEmail.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // The phone row is added only when a mobile number is set; skipping it shifts the
            // email row up.
            conPhoneEmail.setWidths(new int[]{2, 6});
            conPhoneEmail.setSpacingBefore(13f);

            if (!userInformation.getMobile_number().isEmpty()) {
                PdfPCell conImage = new PdfPCell();
                conImage.addElement(getImage(R.drawable.phone_temp6, 25, 25));
                conImage.setPaddingTop(4);
                // The negative left padding moves the icon left, closer to the page's right column
                // edge, so it lines up with the background.
                conImage.setPaddingLeft(-16);
                conImage.setBorder(Rectangle.NO_BORDER);
                conPhoneEmail.addCell(conImage);

                PdfPCell conPhone = new PdfPCell();
                conPhone.setVerticalAlignment(Element.ALIGN_TOP);
                Paragraph phone = new Paragraph(userInformation.getMobile_number(), gFunctions.normalFontWhite);
                conPhone.addElement(phone);
                conPhone.setBorder(Rectangle.NO_BORDER);
                conPhoneEmail.addCell(conPhone);
            }

            if (!userInformation.getEmail().isEmpty()) {
                PdfPCell emailImage = new PdfPCell();
                emailImage.addElement(getImage(R.drawable.mail_temp6, 25, 25));
                emailImage.setPaddingTop(35);
                emailImage.setPaddingLeft(-16);
                emailImage.setBorder(Rectangle.NO_BORDER);
                conPhoneEmail.addCell(emailImage);

                PdfPCell email = new PdfPCell();
                email.setPaddingTop(32);
                email.setVerticalAlignment(Element.ALIGN_TOP);
                Paragraph empp = new Paragraph(userInformation.getEmail(), gFunctions.normalFontWhite);
                email.addElement(empp);
                email.setBorder(Rectangle.NO_BORDER);
                conPhoneEmail.addCell(email);
            }


            // Shows the website when one is set and otherwise the postal address, so at most one
            // of the two ever appears; the address line is added even when the address is empty.
            if (!userInformation.getWebsite_portfolio().isEmpty()) {
                PdfPCell conWebiste_image = new PdfPCell();
                conWebiste_image.addElement(getImage(R.drawable.webiste_temp6, 25, 25));
                conWebiste_image.setPaddingTop(35);
                conWebiste_image.setPaddingLeft(-16);
                conWebiste_image.setBorder(Rectangle.NO_BORDER);
                conPhoneEmail.addCell(conWebiste_image);

                PdfPCell conWebiste = new PdfPCell();
                conWebiste.setPaddingTop(35);

                conWebiste.setVerticalAlignment(Element.ALIGN_TOP);
                Paragraph webi = new Paragraph(userInformation.getWebsite_portfolio(), gFunctions.normalFontWhite);
                conWebiste.addElement(webi);
                conWebiste.setBorder(Rectangle.NO_BORDER);
                conPhoneEmail.addCell(conWebiste);

            }else{
                PdfPCell conAddress_image = new PdfPCell();
                conAddress_image.addElement(getImage(R.drawable.location_temp2, 25, 25));
                conAddress_image.setPaddingTop(35);
                conAddress_image.setPaddingLeft(-16);
                conAddress_image.setBorder(Rectangle.NO_BORDER);
                conPhoneEmail.addCell(conAddress_image);

                PdfPCell conAddress = new PdfPCell();

                conAddress.setVerticalAlignment(Element.ALIGN_TOP);
                conAddress.setPaddingTop(32);
                Paragraph address = new Paragraph(userInformation.getAddress(), gFunctions.normalFontWhite);
                conAddress.addElement(address);
                conAddress.setBorder(Rectangle.NO_BORDER);
                conPhoneEmail.addCell(conAddress);
            }

            PdfPCell conPhoneEmailCell = new PdfPCell();
            // The fixed height of 186 points keeps the skills section at the same vertical
            // position whether one, two or three contact rows are shown.
            conPhoneEmailCell.setFixedHeight(186);
            conPhoneEmailCell.addElement(conPhoneEmail);
            conPhoneEmailCell.setBorder(Rectangle.NO_BORDER);

            rightTable.addCell(conPhoneEmailCell);

            // Skill names get 40 percent of the width and the progress-bar images 60 percent.
            PdfPTable skills = new PdfPTable(2);
            skills.setWidths(new int[]{4, 6});
            skills.setWidthPercentage(100);
            skills.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            skills.setSpacingBefore(5f);

            // The block, including its heading and divider line, is omitted when there are no
            // skills.
            if (skillList != null && skillList.size() > 0) {
                Paragraph skill_title = new Paragraph("SKILLS", gFunctions.HeadingHelvetica);
                PdfPCell skills_title = new PdfPCell(skill_title);
                // Spanning both columns keeps the heading on a row of its own, so the name and bar
                // cells that follow pair up correctly.
                skills_title.setColspan(2);
                skills_title.setPaddingBottom(5);
                skills_title.setBorder(Rectangle.NO_BORDER);
                skills.addCell(skills_title);

                int i = 1;
                for (Skill skill : skillList) {
                    PdfPCell skill_name = new PdfPCell();
                    skill_name.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    Paragraph skill_text = new Paragraph(skill.getSkillName(), gFunctions.normalFont);
                    skill_name.addElement(skill_text);
                    skill_name.setBorder(Rectangle.NO_BORDER);
                    skill_name.setPaddingLeft(5);
                    skills.addCell(skill_name);

                    PdfPCell scale = new PdfPCell();
                    // The scale text is parsed as an integer: 1 to 5 select the 20, 40, 60, 80 and
                    // 100 percent bars. Any other number leaves the cell empty, and a non-numeric
                    // value throws NumberFormatException, which ends PDF creation.
                    if (Integer.valueOf(skill.getSkillScale()) == 1)
                        scale.addElement(getImage(R.drawable.prog20_temp6, 200, 15));

                    else if (Integer.valueOf(skill.getSkillScale()) == 2)
                        scale.addElement(getImage(R.drawable.prog40_temp6, 200, 15));

                    else if (Integer.valueOf(skill.getSkillScale()) == 3)
                        scale.addElement(getImage(R.drawable.prog60_temp6, 200, 15));

                    else if (Integer.valueOf(skill.getSkillScale()) == 4)
                        scale.addElement(getImage(R.drawable.prog80_temp6, 200, 15));

                    else if (Integer.valueOf(skill.getSkillScale()) == 5)
                        scale.addElement(getImage(R.drawable.prog100_temp6, 200, 15));

                    scale.setPaddingTop(7);
                    scale.setBorder(Rectangle.NO_BORDER);

                    skills.addCell(scale);
                    // At most five skills are shown, in the order the repository returned them,
                    // since this list is not sorted.
                    if (i == 5)
                        break;

                    i++;
                }

                // A divider image spanning both columns closes the section; getImage scales it to
                // fit a 300 by 5 box.
                PdfPCell skills_line = new PdfPCell(getImage(R.drawable.line_temp6, 300, 5));
                skills_line.setColspan(2);
                skills_line.setPaddingBottom(5);
                skills_line.setPaddingTop(10);
                skills_line.setBorder(Rectangle.NO_BORDER);
                skills.addCell(skills_line);

                PdfPCell sk = new PdfPCell();
                sk.addElement(skills);
                sk.setBorder(Rectangle.NO_BORDER);
                rightTable.addCell(sk);
            }



            // Two columns in a 2 to 7 ratio: a bullet column and a wider name column.
            PdfPTable hobbies = new PdfPTable(2);
            hobbies.setWidths(new int[]{2, 7});
            hobbies.setWidthPercentage(100);
            hobbies.getDefaultCell().setBorderWidthLeft(0);
            hobbies.getDefaultCell().setBorderWidthRight(0);
            hobbies.getDefaultCell().setBorderWidthTop(0);
            hobbies.getDefaultCell().setBorderWidthBottom(2);
            hobbies.getDefaultCell().setBorderColorBottom(BaseColor.WHITE);
            hobbies.setSpacingBefore(13f);

            // Hobbies are printed in repository order, not sorted, and the section is omitted when
            // the list is empty.
            if (hobbyList != null && hobbyList.size() > 0) {
                PdfPCell hobbyTitleCell = new PdfPCell();
                Paragraph hobbyTitle = new Paragraph("HOBBIES", gFunctions.HeadingHelvetica);
                hobbyTitle.setAlignment(Element.ALIGN_LEFT);
                hobbyTitleCell.setColspan(2);
                hobbyTitleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                hobbyTitleCell.addElement(hobbyTitle);
                hobbyTitleCell.setBorder(Rectangle.NO_BORDER);
                hobbyTitleCell.setPaddingBottom(15);
                hobbies.addCell(hobbyTitleCell);

                int i = 1;
                for (Hobby hobby : hobbyList) {
                    // Each hobby row is a 10 by 10 bullet followed by the hobby name in a
                    // left-aligned paragraph.
                    PdfPCell hobby_image = new PdfPCell(getImage(R.drawable.dot_temp2, 10, 10));
                    hobby_image.setBorder(Rectangle.NO_BORDER);
                    hobby_image.setPaddingTop(12);
                    hobby_image.setPaddingLeft(15);
                    hobbies.addCell(hobby_image);

                    PdfPCell hobby_name = new PdfPCell();
                    Paragraph hb = new Paragraph(hobby.getHobbyName(), gFunctions.normalFontHELVETICA_N);
                    hb.setAlignment(Element.ALIGN_LEFT);
                    hobby_name.addElement(hb);
                    hobby_name.setBorder(Rectangle.NO_BORDER);
                    hobbies.addCell(hobby_name);

                    // Up to six hobbies are printed, more than the other lists, which stop at
                    // three or five.
                    if (i == 6)
                        break;

                    i++;
                }

                // The same divider image used under the skills closes the hobbies section.
                PdfPCell hobby_line = new PdfPCell(getImage(R.drawable.line_temp6, 300, 5));
                hobby_line.setColspan(2);
                hobby_line.setPaddingBottom(5);
                hobby_line.setPaddingTop(10);
                hobby_line.setBorder(Rectangle.NO_BORDER);
                hobbies.addCell(hobby_line);

                PdfPCell hob = new PdfPCell();
                hob.setColspan(2);
                hob.addElement(hobbies);
                hob.setBorder(Rectangle.NO_BORDER);
                rightTable.addCell(hob);
            }

            // Completing the row pads the last row of a table with empty default cells if it is
            // not full.
            rightTable.completeRow();
            mainTable.addCell(rightTable);
        } catch (IOException e) {
            // Wrapping the IOException lets addContent declare only DocumentException, which
            // createPdf's catch handles along with everything else.
            throw new DocumentException(e);
        }

        // The main table's two cells, the left and the right column, form one full-width row that
        // is added to the page as a single element.
        mainTable.completeRow();

        return mainTable;
    }

    /**
     * Loads a drawable, encodes it as a full-quality PNG and wraps it in an iText Image.
     * scaleToFit keeps the aspect ratio within an x by y point box, so a wide image may end up
     * shorter than y.
     */
    public Image getImage(int id, int x, int y) {
        Image image = null;
        try {
            // Each call decodes the resource again; the result is not cached, so a list of n
            // entries decodes the bullet n times.
            Bitmap mbImg= BitmapFactory.decodeResource(mContext.getResources(),id);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            mbImg.compress(Bitmap.CompressFormat.PNG, 100, stream);
            image = Image.getInstance(stream.toByteArray());
            image.scaleToFit(x, y);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when iText rejects the bytes or encoding throws an IOException; the error
        // is only printed.
        return image;
    }

    /**
     * An inner class so that it can use the enclosing instance's mContext to load the background
     * drawable.
     */
    class BgImageEventHelper extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                // 595 by 842 is the size of an A4 page in points, matching the PageSize.A4 chosen
                // in createPdf.
                Bitmap bitmap = gFunctions.decodeSampledBitmapFromResource(mContext.getResources(), R.drawable.bg_temp6, 595, 842);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image image = Image.getInstance(stream.toByteArray());
                float width = document.getPageSize().getWidth();
                float height = document.getPageSize().getHeight();
                // getDirectContentUnder draws beneath the page content, so the background never
                // covers the tables laid on top of it.
                PdfContentByte contentByte = writer.getDirectContentUnder();
                // The six numbers form a transformation matrix: the image is scaled to the page
                // width and height and placed at the origin, the lower-left corner, so it covers
                // the whole page.
                contentByte.addImage(image, width, 0, 0, height, 0, 0);
            } catch (Exception e) {
                // A failure only loses the background; the page and the rest of the PDF are still
                // written.
                e.printStackTrace();
            }
        }

    }
}
