/*
 * Reads the stored profile, summary, skills, languages, education, work, awards and references
 * through the repositories and lays them out as an A4 PDF with iText. The file is written to a
 * fixed path in a hidden folder on external storage, and then the preview screen is opened.
 * Everything starts from the constructor: it loads each section into fields, then createPdf opens
 * the document with a page event that paints a full-page background. addContent builds one
 * two-column table: the left column holds the photo, name, contact, languages and skills; the
 * right column holds about-me, education, work, and either references or awards. getImage turns
 * drawable resources into scaled iText images, and WatermarkedCell draws heading text and years on
 * top of those images.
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
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Reference;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.AwardRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.LanguageRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProfilePictureRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ReferenceRepository;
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
 * Each instance produces the PDF as a side effect of construction, with no further call needed,
 * and each construction replaces the file at the same path.
 */
public class Template9 {

       /**
        * Used for resources, the content resolver, the FileProvider authority, toasts and starting
        * the preview activity.
        */
       private Context mContext;
       private ProfilePictureRepository profilePictureRepository;
       private UserInformationRepository userInformationRepository;
       /**
        * Replaced in the constructor by an object built from empty strings when nothing is stored,
        * so addContent can call getters and isEmpty on it without null checks.
        */
       private UserInformation userInformation;
       private Summary summary;
       /**
        * These lists are filled once in the constructor; addContent sorts the education, work and
        * award lists in place.
        */
       private List<Skill> skillList;
       private List<Language> languageList;
       private List<EducationInfo> educationInfoList;
       private List<WorkExperience> workExperienceList;
       private List<Award> awardList;
       private List<Reference> referenceList;

       /**
        * Output folder whose name starts with a dot, directly under the external storage root;
        * createPdf creates it when absent.
        */
       private File pdfFolder = new File(Environment.getExternalStorageDirectory(), ".resumePdf");

        File outputFolder = new File(Environment.getExternalStorageDirectory(), "Letter Head Maker");

       /**
        * Set by createPdf; the page event works with the document passed to its callback rather
        * than this field.
        */
       private Document document;
       private PdfWriter pdfWriter;

       /**
        * Scratch paragraph shared by the right-column sections; each section reassigns it before
        * adding it to a cell.
        */
       private Paragraph paragraph;

    /**
     * Every section is loaded from its repository before createPdf runs, because addContent only
     * reads these fields and never queries again.
     */
    public Template9(Context context) {

        mContext = context;
        profilePictureRepository = new ProfilePictureRepository(context);
        userInformationRepository = new UserInformationRepository(context);
        userInformation = userInformationRepository.getUserInformationByUserId();
        SummaryRepository summaryRepository = new SummaryRepository(context);
        summary = summaryRepository.getSummaryByUserId();
        SkillRepository skillRepository = new SkillRepository(context);
        skillList = skillRepository.getAllSkillsByUserId();
        LanguageRepository languageRepository = new LanguageRepository(context);
        languageList = languageRepository.getAllLanguagesByUserId();
        EducationInfoRepository educationInfoRepository = new EducationInfoRepository(context);
        educationInfoList = educationInfoRepository.getAllEducationInfoByUserId();
        WorkExperienceRepository workExperienceRepository = new WorkExperienceRepository(context);
        workExperienceList = workExperienceRepository.getAllWorkExperiencesByUserId();

        AwardRepository awardRepository = new AwardRepository(context);
        awardList = awardRepository.getAllAwardsByUserId();
        ReferenceRepository referenceRepository = new ReferenceRepository(context);
        referenceList = referenceRepository.getAllReferencesByUserId();


        // With no stored user row, the 18 empty strings make checks such as
        // getFirst_name().isEmpty() true, so the name and contact lines fall back to blanks
        // instead of failing.
        if (userInformation == null){

            userInformation = new UserInformation("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }

        // Generation and the preview launch both happen here. A failure inside is reported by a
        // toast and does not reach the caller.
        createPdf();

    }

    /**
     * Writes the PDF to .resumePdf/test_file.pdf and then starts PreviewResume. Any exception
     * lands in the catch, shows its text in a toast and skips the preview; this includes a
     * NumberFormatException from a non-numeric proficiency or skill scale.
     */
    private void createPdf() {
        OutputStream output = null;
        try {
            // Margins in points: left 15, right 15, top 0 (content starts at the top edge), bottom
            // 10.
            document = new Document(PageSize.A4, 15, 15, 0, 10);
            if (!pdfFolder.exists()) {
                // mkdir creates only this last level; its parent is the external storage root.
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }

            File myFile = new File(pdfFolder + "/" + "test_file" + ".pdf");

            // The name is fixed, so each run removes the previous file and writes a new one at the
            // same path.
            if (myFile.exists()) {
                myFile.delete();
            }
            if (!myFile.exists()) {
                myFile.createNewFile();
            }

            output = new FileOutputStream(myFile);

            pdfWriter = PdfWriter.getInstance(document, output);

            // The event is registered before document.open, so onEndPage fires for every page that
            // is finished, including the last one, which is ended by close.
            BgImageEventHelper event = new BgImageEventHelper();
            pdfWriter.setPageEvent(event);

            document.open();

            // The whole layout is one outer table, so every section reaches the document through
            // this single add.
            document.add(addContent());

            // Closing ends the final page, which triggers the background drawing, and completes
            // the file before the preview activity starts.
            document.close();

            Intent intent = new Intent(mContext, PreviewResume.class);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
            // Only the failure path closes the stream here; on success, closing the document also
            // closes the writer and its stream.
            try {
                if (output != null) output.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
    }

    /**
     * Returns a two-column table whose first cell is a single-column table for the left column and
     * whose second cell is another one for the right. Relative widths 3.05 and 5.0 give the left
     * column about 38% of the width (3.05 / 8.05). IOExceptions from image loading are rethrown as
     * DocumentException; runtime exceptions pass through unchanged.
     */
    public PdfPTable addContent() throws DocumentException {

        PdfPTable table = new PdfPTable(2);//make a table with 2 cols
        try {
            float width_cell[] = {3.05f, 5.0f};
            table.setWidths(width_cell);
            table.setWidthPercentage(100);
            // Default-cell settings apply only to content added directly, such as the two inner
            // tables; each explicit PdfPCell below sets NO_BORDER itself.
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            PdfPTable innerTable = new PdfPTable(1);//make a table with 1 col
            innerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            PdfPCell cell = new PdfPCell();
            // The photo cell has a fixed height of 180 pt; the top padding of 40 and left padding
            // of 50 set below position the 100 x 100 image inside it.
            cell.setFixedHeight(180);

            Uri uri = null;

            // When a picture record exists, its saved path becomes a content URI through the app's
            // FileProvider (authority: package name plus ".share") and is read through the content
            // resolver. Otherwise the bundled placeholder drawable is used.
            if (profilePictureRepository.getProfilePicture() != null){

                File file = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());

                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".share", file);
            }
            Bitmap bitmap = null;
            if (uri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
            } else {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_temp1);
            }

            // iText cannot take an Android Bitmap, so the bitmap is encoded to PNG bytes and
            // rebuilt as an iText Image. The quality value 100 is ignored for PNG, which is
            // lossless.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());
            // Unlike getImage, which keeps proportions, these two calls force exactly 100 x 100,
            // so a non-square photo is stretched.
            image.scaleAbsoluteWidth(100);
            image.scaleAbsoluteHeight(100);
            cell.addElement(image);

            cell.setPaddingTop(40);
            cell.setPaddingRight(20);
            cell.setPaddingBottom(5);
            cell.setPaddingLeft(50);

            cell.setBorder(Rectangle.NO_BORDER);//no border
            innerTable.addCell(cell);

            cell = new PdfPCell();

            if (userInformation != null){

                // The name row is filled only when both first and last name are non-empty, and it
                // is uppercased: "abc" and "xyz" print as "ABC XYZ".
                if (!(userInformation.getFirst_name().isEmpty()) && !(userInformation.getLast_name().isEmpty())){

                    Paragraph p = new Paragraph(userInformation.getFirst_name().toUpperCase() + " " + userInformation.getLast_name().toUpperCase(), gFunctions.HeadingHelveticaWhite);
                    p.setAlignment(Element.ALIGN_CENTER);
                    cell.addElement(p);
                } else {

                    cell.addElement(new Paragraph(""));
                }
            } else {

                cell.addElement(new Paragraph(""));
            }

            // Fixed heights on the photo (180), name (55), profession (27) and contact (160) cells
            // keep these blocks at set vertical positions in the left column.
            cell.setFixedHeight(55);
            cell.setBorder(Rectangle.NO_BORDER);//no border
            cell.setPaddingLeft(15);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            innerTable.addCell(cell);

            cell = new PdfPCell();
            cell.setFixedHeight(27);
            // The profession is shown without an emptiness check; an empty value gives a blank 27
            // pt row.
            Paragraph p = new Paragraph(userInformation.getProfession(), gFunctions.normalFontWhite);
            p.setAlignment(Element.ALIGN_CENTER);
            cell.addElement(p);
            cell.setBorder(Rectangle.NO_BORDER);//no border
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            innerTable.addCell(cell);

            // Two columns split 2:8, icon on the left and text on the right. Each contact line
            // adds exactly two cells, so every row is complete.
            PdfPTable headingTable = new PdfPTable(2);
            headingTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            headingTable.setWidths(new int[]{2, 8});
            headingTable.setSpacingBefore(10);

            // The bar image has "CONTACT" painted over it by the cell event, centred 85 pt right
            // of the cell's left edge with its baseline 22 pt below the top. The padding of -39
            // pulls the bar left past the cell edge.
            PdfPCell contactHeading = new PdfPCell(getImage(R.drawable.bar_temp9, 250, 60));
            contactHeading.setCellEvent(new WatermarkedCell("CONTACT", 85, -22, gFunctions.HeadingHelveticaWhite));
            contactHeading.setColspan(2);
            contactHeading.setPaddingLeft(-39);
            contactHeading.setBorder(Rectangle.NO_BORDER);
            headingTable.addCell(contactHeading);

            // Each contact line is left out when its value is empty, and the lines after it move
            // up. The phone icon gets 5 pt top padding, while email and address get 10.
            if (!(userInformation.getMobile_number().isEmpty())){

                PdfPCell imageCell = new PdfPCell();
                imageCell.addElement(getImage(R.drawable.phone_temp_1, 15, 15));

                imageCell.setPaddingTop(5);
                imageCell.setBorder(Rectangle.NO_BORDER);
                headingTable.addCell(imageCell);

                PdfPCell textCell = new PdfPCell();
                textCell.setPaddingTop(0);
                textCell.setVerticalAlignment(Element.ALIGN_TOP);
                textCell.addElement(new Paragraph(userInformation.getMobile_number(), gFunctions.normalFontWhite));
                textCell.setBorder(Rectangle.NO_BORDER);
                headingTable.addCell(textCell);
            }

            if (!(userInformation.getEmail().isEmpty())) {

                PdfPCell imageCell = new PdfPCell();
                imageCell.addElement(getImage(R.drawable.email_temp_1, 15, 15));

                imageCell.setPaddingTop(10);
                imageCell.setBorder(Rectangle.NO_BORDER);
                headingTable.addCell(imageCell);

                PdfPCell textCell = new PdfPCell();
                textCell.setVerticalAlignment(Element.ALIGN_TOP);
                textCell.addElement(new Paragraph(userInformation.getEmail(), gFunctions.normalFontWhite));
                textCell.setBorder(Rectangle.NO_BORDER);
                headingTable.addCell(textCell);
            }

            if (!(userInformation.getAddress().isEmpty())) {

                PdfPCell imageCell = new PdfPCell();
                imageCell.addElement(getImage(R.drawable.address_temp9, 15, 15));

                imageCell.setPaddingTop(10);
                imageCell.setBorder(Rectangle.NO_BORDER);
                headingTable.addCell(imageCell);

                PdfPCell textCell = new PdfPCell();
                textCell.setVerticalAlignment(Element.ALIGN_TOP);
                textCell.addElement(new Paragraph(userInformation.getAddress(), gFunctions.normalFontWhite));
                textCell.setBorder(Rectangle.NO_BORDER);
                headingTable.addCell(textCell);
            }

            cell = new PdfPCell();
            cell.setFixedHeight(160);
            cell.addElement(headingTable);
            cell.setBorder(Rectangle.NO_BORDER);//no border
            innerTable.addCell(cell);

            // Widths 4:5 split the left column about 44/56 between name and bar. The table is
            // built even without languages, but it is added to the column only inside the check
            // below.
            PdfPTable languageTable = new PdfPTable(2);
            languageTable.setWidths(new int[]{4, 5});
            languageTable.setWidthPercentage(100);
            languageTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            languageTable.setSpacingBefore(15);

            // Shown only when at least one language exists. It uses the same bar image as CONTACT,
            // here fitted to 238 x 60, with "LANGUAGE" centred at x 98.
            if (languageList != null && languageList.size() > 0) {

                PdfPCell languageHeading = new PdfPCell(getImage(R.drawable.bar_temp9, 238, 60));
                languageHeading.setCellEvent(new WatermarkedCell("LANGUAGE", 98, -22, gFunctions.HeadingHelveticaWhite));
                languageHeading.setColspan(2);
                languageHeading.setPaddingLeft(-7);
                languageHeading.setBorder(Rectangle.NO_BORDER);
                languageTable.addCell(languageHeading);

                // counter starts at 1, and the loop breaks after the row where it equals 3, so at
                // most three languages print in list order. With five languages, rows 1 to 3
                // appear and 4 and 5 are dropped.
                int counter = 1;

                for (Language language : languageList) {

                    PdfPCell languageCell = new PdfPCell();
                    languageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    languageCell.addElement(new Paragraph(language.getLanguage_name(), gFunctions.normalFontWhite));
                    languageCell.setBorder(Rectangle.NO_BORDER);
                    languageCell.setPaddingLeft(15);
                    languageTable.addCell(languageCell);

                    PdfPCell progressCell = new PdfPCell();

                    // The proficiency string is parsed on every comparison. Values 1 to 5 select
                    // the 20% to 100% bar images, and any other number leaves the progress cell
                    // empty. Non-numeric text throws NumberFormatException, which ends addContent
                    // and is caught in createPdf.
                    if (Integer.valueOf(language.getLanguage_proficiency()) == 1) {

                        progressCell.addElement(getImage(R.drawable.prog20_temp9, 100, 15));
                    } else if (Integer.valueOf(language.getLanguage_proficiency()) == 2) {

                        progressCell.addElement(getImage(R.drawable.prog40_temp9, 100, 15));
                    } else if (Integer.valueOf(language.getLanguage_proficiency()) == 3) {

                        progressCell.addElement(getImage(R.drawable.prog60_temp9, 100, 15));
                    } else if (Integer.valueOf(language.getLanguage_proficiency()) == 4) {

                        progressCell.addElement(getImage(R.drawable.prog80_temp9, 100, 15));
                    } else if (Integer.valueOf(language.getLanguage_proficiency()) == 5) {

                        progressCell.addElement(getImage(R.drawable.prog100_temp9, 100, 15));
                    }

                    progressCell.setPaddingTop(10);
                    progressCell.setBorder(Rectangle.NO_BORDER);
                    languageTable.addCell(progressCell);

                    // The cap test runs after both cells of the row are added, so the third
                    // language is printed before the loop stops.
                    if (counter == 3) {

                        break;
                    }
                    counter++;
                }

                PdfPCell languageTableCell = new PdfPCell();
                languageTableCell.addElement(languageTable);
                languageTableCell.setBorder(Rectangle.NO_BORDER);
                innerTable.addCell(languageTableCell);
            }

            PdfPTable skillTable = new PdfPTable(2);
            skillTable.setWidths(new int[]{4, 5});
            skillTable.setWidthPercentage(100);
            skillTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            skillTable.setSpacingBefore(15);

            if (skillList != null && skillList.size() > 0) {

                // The skills heading repeats the language heading layout, with 5 pt of extra
                // bottom padding and "SKILLS" centred at x 88.
                PdfPCell skillHeading = new PdfPCell(getImage(R.drawable.bar_temp9, 238, 60));
                skillHeading.setCellEvent(new WatermarkedCell("SKILLS", 88, -22, gFunctions.HeadingHelveticaWhite));
                skillHeading.setColspan(2);
                skillHeading.setPaddingLeft(-7);
                skillHeading.setPaddingBottom(5);
                skillHeading.setBorder(Rectangle.NO_BORDER);
                skillTable.addCell(skillHeading);

                // Same cap pattern as for languages, but the break comes at 4, so at most four
                // skills print.
                int counter = 1;

                for (Skill skill : skillList) {

                    PdfPCell skillCell = new PdfPCell();
                    skillCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    skillCell.addElement(new Paragraph(skill.getSkillName(), gFunctions.normalFontWhite));
                    skillCell.setBorder(Rectangle.NO_BORDER);
                    skillCell.setPaddingLeft(15);
                    skillTable.addCell(skillCell);

                    PdfPCell progressCell = new PdfPCell();

                    // Same 1-to-5 mapping as for languages; the progress cell gets 11 pt of top
                    // padding instead of 10.
                    if (Integer.valueOf(skill.getSkillScale()) == 1) {

                        progressCell.addElement(getImage(R.drawable.prog20_temp9, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 2) {

                        progressCell.addElement(getImage(R.drawable.prog40_temp9, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 3) {

                        progressCell.addElement(getImage(R.drawable.prog60_temp9, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 4) {

                        progressCell.addElement(getImage(R.drawable.prog80_temp9, 100, 15));
                    } else if (Integer.valueOf(skill.getSkillScale()) == 5) {

                        progressCell.addElement(getImage(R.drawable.prog100_temp9, 100, 15));
                    }

                    progressCell.setPaddingTop(11);
                    progressCell.setBorder(Rectangle.NO_BORDER);
                    skillTable.addCell(progressCell);

                    if (counter == 4) {

                        break;
                    }
                    counter++;
                }

                PdfPCell skillTableCell = new PdfPCell();
                skillTableCell.addElement(skillTable);
                skillTableCell.setBorder(Rectangle.NO_BORDER);
                innerTable.addCell(skillTableCell);
                innerTable.completeRow();
            }

            innerTable.completeRow();
            // The finished left column becomes the outer table's first cell. The innerTable
            // variable is then reused for the right column.
            table.addCell(innerTable);

            innerTable = new PdfPTable(1);
            innerTable.setWidthPercentage(100);
            innerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            //************************* About me ****************************

                PdfPTable detailTable = new PdfPTable(1);
                detailTable.setWidthPercentage(100);
                detailTable.setSpacingBefore(7);
                detailTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // The about-me block appears only when a summary exists and its text is non-empty. The
            // detail table is then wrapped in a cell fixed at 140 pt.
            if (summary != null) {

                if (summary.getAbout_me() != null && !summary.getAbout_me().isEmpty()) {

                    paragraph = new Paragraph("ABOUT ME", gFunctions.HeadingHelvetica);
                    paragraph.setAlignment(Element.ALIGN_TOP);
                    cell = new PdfPCell();
                    cell.addElement(paragraph);
                    cell.setColspan(2);
                    // A bottom border serves as the underline under each section heading, while
                    // body cells use NO_BORDER.
                    cell.setBorder(Rectangle.BOTTOM);
                    detailTable.addCell(cell);

                    cell = new PdfPCell();
                    paragraph = new Paragraph(summary.getAbout_me(), gFunctions.normalFont);
                    paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
                    cell.setPaddingLeft(5);
                    cell.addElement(paragraph);
                    cell.setBorder(Rectangle.NO_BORDER);
                    detailTable.addCell(cell);

                    cell = new PdfPCell();
                    cell.setFixedHeight(140);
                    cell.addElement(detailTable);
                    cell.setBorder(Rectangle.NO_BORDER);//no border
                    cell.setPaddingLeft(40);
                    innerTable.addCell(cell);
                }
            }

                //********************* Education Details ****************************

                detailTable = new PdfPTable(3);
                // Three columns split 2:1:1: text, connector line, and year badge.
                detailTable.setWidths(new int[]{2, 1, 1});
                detailTable.setWidthPercentage(100);
                detailTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            if (educationInfoList != null && educationInfoList.size() > 0) {

                // newest completion year first
                Collections.sort(educationInfoList, new Comparator<EducationInfo>() {
                    @Override
                    public int compare(EducationInfo lhs, EducationInfo rhs) {

                        // Sorts in descending order by comparing, as text, everything from index 6
                        // of the completion date, with rhs before lhs. Keys "20" and "19" put the
                        // "20" entry first. A value shorter than six characters throws
                        // StringIndexOutOfBoundsException.
                        return rhs.getCompletion_date().substring(6).compareToIgnoreCase(lhs.getCompletion_date().substring(6));
                    }
                });
                paragraph = new Paragraph("EDUCATION", gFunctions.HeadingHelvetica);
                paragraph.setAlignment(Element.ALIGN_TOP);
                cell = new PdfPCell();
                cell.addElement(paragraph);
                cell.setColspan(3);
                cell.setBorder(Rectangle.BOTTOM);
                detailTable.addCell(cell);

                // eduCounter starts at 0 and breaks after the entry where it equals 3, so at most
                // four entries appear, newest first after the sort.
                int eduCounter = 0;

                for (EducationInfo educationInfo : educationInfoList) {

                    cell = new PdfPCell();
                    cell.addElement(new Paragraph(educationInfo.getDegree_title(), gFunctions.normalFontT9));
                    cell.addElement(new Paragraph(educationInfo.getInstitute(), gFunctions.normalFont));
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setPaddingLeft(40);
                    detailTable.addCell(cell);

                    // Each entry fills exactly three cells: the text, a line image padded 30 pt
                    // down, and a triangle image with the year painted on it. This keeps every row
                    // of the three-column table complete.
                    cell = new PdfPCell(getImage(R.drawable.line_green_h, 80, 10));
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setPaddingTop(30);
                    detailTable.addCell(cell);

                    cell = new PdfPCell(getImage(R.drawable.triangle_temp9, 40, 40));
                    // The badge text is the completion date from index 6, centred 17 pt right of
                    // the triangle cell's left edge with its baseline 33 pt below the top.
                    cell.setCellEvent(new WatermarkedCell(educationInfo.getCompletion_date().substring(6), 17, -33, gFunctions.normalFontWhite10));
                    cell.setPaddingLeft(0);
                    cell.setPaddingTop(10);
                    cell.setBorder(Rectangle.NO_BORDER);
                    detailTable.addCell(cell);
                    if (eduCounter == 3){

                        break;
                    }

                    eduCounter++;
                }

                cell = new PdfPCell();
                cell.addElement(detailTable);
                cell.setBorder(Rectangle.NO_BORDER);//no border
                cell.setPaddingLeft(40);
                innerTable.addCell(cell);
            }

                //********************* Work Experience ****************************

                detailTable = new PdfPTable(3);
                detailTable.setWidths(new int[]{2, 1, 1});
                detailTable.setWidthPercentage(100);
                detailTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                detailTable.setSpacingBefore(5);

            if (workExperienceList != null && workExperienceList.size() > 0) {

                // newest end year first
                Collections.sort(workExperienceList, new Comparator<WorkExperience>() {
                    @Override
                    public int compare(WorkExperience lhs, WorkExperience rhs) {

                        // Same descending textual sort as for education, keyed on the text of the
                        // end date from index 6.
                        return rhs.getDurationTo().substring(6).compareToIgnoreCase(lhs.getDurationTo().substring(6));
                    }
                });
                paragraph = new Paragraph("WORK EXPERIENCE", gFunctions.HeadingHelvetica);
                paragraph.setAlignment(Element.ALIGN_TOP);
                cell = new PdfPCell();
                cell.addElement(paragraph);
                cell.setColspan(3);
                cell.setBorder(Rectangle.BOTTOM);
                detailTable.addCell(cell);

                // Same four-entry cap as for education: the counter starts at 0 and the loop
                // breaks after the entry where it equals 3.
                int expCounter = 0;

                for (WorkExperience workExperience : workExperienceList) {

                    cell = new PdfPCell();
                    cell.addElement(new Paragraph(workExperience.getDesignation(), gFunctions.normalFontT9));
                    cell.addElement(new Paragraph(workExperience.getCompany(), gFunctions.normalFont));
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setPaddingLeft(40);
                    detailTable.addCell(cell);

                    cell = new PdfPCell(getImage(R.drawable.line_green_h, 80, 10));
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setPaddingTop(30);
                    detailTable.addCell(cell);

                    cell = new PdfPCell(getImage(R.drawable.triangle_temp9, 40, 40));
                    // The badge joins the start and end keys with a hyphen: keys "18" and "20"
                    // give "18-20". It uses the smaller white font, and its baseline sits at -31
                    // rather than -33.
                    cell.setCellEvent(new WatermarkedCell(workExperience.getDurationFrom().substring(6) + "-" + workExperience.getDurationTo().substring(6), 17, -31, gFunctions.smallFontWhite6));
                    cell.setPaddingLeft(0);
                    cell.setPaddingTop(10);
                    cell.setBorder(Rectangle.NO_BORDER);
                    detailTable.addCell(cell);
                    if (expCounter == 3){

                        break;
                    }

                    expCounter++;
                }

                cell = new PdfPCell();
                cell.addElement(detailTable);
                cell.setBorder(Rectangle.NO_BORDER);//no border
                cell.setPaddingLeft(40);
                innerTable.addCell(cell);
            }

                //********************* Reference Details ****************************
            if (referenceList != null && referenceList.size() > 0) {

                // References fill the last block of the right column. Awards are used only when
                // the reference list is null or empty, so the two never appear together.
                detailTable = new PdfPTable(2);
                detailTable.setWidths(new int[]{1, 1});
                detailTable.setWidthPercentage(100);
                detailTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                detailTable.setSpacingBefore(5);

                if (referenceList != null && referenceList.size() > 0) {

                    paragraph = new Paragraph("REFERENCE", gFunctions.HeadingHelvetica);
                    paragraph.setAlignment(Element.ALIGN_TOP);
                    cell = new PdfPCell();
                    cell.addElement(paragraph);
                    cell.setColspan(2);
                    cell.setBorder(Rectangle.BOTTOM);
                    detailTable.addCell(cell);

                    // At most three references: the break comes after the cell where
                    // referenceCount equals 2.
                    int referenceCount = 0;

                    for (Reference reference : referenceList) {

                        cell = new PdfPCell();
                        paragraph = new Paragraph(reference.getRef_name(), gFunctions.normalFontT9);
                        cell.addElement(paragraph);
                        paragraph = new Paragraph(reference.getRef_company(), gFunctions.normalFont);
                        cell.addElement(paragraph);
                        paragraph = new Paragraph(reference.getRef_contact_no(), gFunctions.normalFont);
                        cell.addElement(paragraph);
                        paragraph = new Paragraph(reference.getRef_email(), gFunctions.normalFont);
                        cell.addElement(paragraph);
                        cell.setBorder(Rectangle.NO_BORDER);
                        cell.setPaddingLeft(15);
                        detailTable.addCell(cell);

                        if (referenceCount == 2){

                            break;
                        }

                        referenceCount++;
                    }
                    // With two columns, one or three references leave a half row. completeRow pads
                    // it with default cells, because iText does not render an incomplete row.
                    detailTable.completeRow();

                    cell = new PdfPCell();
                    cell.addElement(detailTable);
                    cell.setBorder(Rectangle.NO_BORDER);//no border
                    cell.setPaddingLeft(40);
                    innerTable.addCell(cell);
                }
            } else {

                // Reached only when referenceList is null or empty.
                detailTable = new PdfPTable(2);
                detailTable.setWidths(new int[]{1, 1});
                detailTable.setWidthPercentage(100);
                detailTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                detailTable.setSpacingBefore(5);

                if (awardList != null && awardList.size() > 0) {

                    // newest award year first
                    Collections.sort(awardList, new Comparator<Award>() {
                        @Override
                        public int compare(Award lhs, Award rhs) {

                            // Same descending textual sort, keyed on the award date from index 6.
                            return rhs.getAward_date().substring(6).compareToIgnoreCase(lhs.getAward_date().substring(6));
                        }
                    });
                    paragraph = new Paragraph("AWARD", gFunctions.HeadingHelvetica);
                    paragraph.setAlignment(Element.ALIGN_TOP);
                    cell = new PdfPCell();
                    cell.addElement(paragraph);
                    cell.setColspan(2);
                    cell.setBorder(Rectangle.BOTTOM);
                    detailTable.addCell(cell);

                    // At most three awards, by the same break-at-2 pattern as for references.
                    int awardCount = 0;

                    for (Award award : awardList) {

                        cell = new PdfPCell();
                        cell.addElement(new Paragraph(award.getAward_title(), gFunctions.normalFontT9));
                        // The authority is followed, in parentheses, by the first three characters
                        // of the date and then the text from index 6. A value shaped like
                        // "ab/cd/efgh" gives "( ab/efgh )". This paragraph uses iText's default
                        // font rather than one from gFunctions.
                        cell.addElement(new Paragraph(award.getAward_authority() + "( " + award.getAward_date().substring(0, 3) + award.getAward_date().substring(6) + " )"));
                        cell.setBorder(Rectangle.NO_BORDER);
                        detailTable.addCell(cell);

                        if (awardCount == 2){

                            break;
                        }

                        awardCount++;
                    }

                    cell = new PdfPCell();
                    cell.addElement(detailTable);
                    cell.setBorder(Rectangle.NO_BORDER);//no border
                    cell.setPaddingLeft(40);
                    innerTable.addCell(cell);
                }
            }

            innerTable.completeRow();
            // The right column becomes the outer table's second cell; together with the left cell
            // it fills the single outer row.
            table.addCell(innerTable);

        } catch (IOException e) {
            throw new DocumentException(e);
        }

        table.completeRow();

        return table;
    }

    /**
     * Decodes a drawable, re-encodes it as PNG bytes for iText and scales it to fit inside width x
     * height while keeping its aspect ratio. A 400 x 100 image asked to fit 250 x 60 is scaled by
     * min(0.625, 0.6) = 0.6 to 240 x 60. On BadElementException or IOException it prints the trace
     * and returns null.
     */
    public Image getImage(int resId, int width, int height) {

        Image img = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            img = Image.getInstance(stream.toByteArray());
            img.scaleToFit(width, height);

        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }

        return img;
    }

    /**
     * Page event that paints the background drawable beneath all content of each finished page.
     */
    class BgImageEventHelper extends PdfPageEventHelper {

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {

                // The background is decoded with a 595 x 842 target, the A4 size in points that
                // createPdf sets. It is decoded and re-encoded again on every page.
                Bitmap bitmap = gFunctions.decodeSampledBitmapFromResource(mContext.getResources(), R.drawable.bg_temp9, 595, 842);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                Image img = Image.getInstance(stream.toByteArray());
                float width = document.getPageSize().getWidth();
                float height = document.getPageSize().getHeight();
                // The matrix (width, 0, 0, height, 0, 0) stretches the image over the whole page
                // from the bottom-left origin. The under-content layer keeps it beneath the tables
                // and text.
                writer.getDirectContentUnder().addImage(img, width, 0, 0, height, 0, 0);

            } catch (Exception e) {
                // A failure here leaves that page without a background but lets the document
                // continue.
                e.printStackTrace();
            }
        }
    }

    /**
     * Cell event that draws fixed text over a cell once the cell is laid out. It is used for the
     * section names on bar images and for the years on triangle images.
     */
    class WatermarkedCell implements PdfPCellEvent {
        String watermark;
        Font font;
        /**
         * Offsets in points from the cell's left and top edges; a negative y moves the text down
         * into the cell.
         */
        int x, y;

        public WatermarkedCell(String watermark, int x, int y, Font font) {
            this.watermark = watermark;
            this.x = x;
            this.font = font;
            this.y = y;
        }

        @Override
        public void cellLayout(PdfPCell cell, Rectangle rect, PdfContentByte[] canvas) {
            // The text canvas is the topmost of the table's canvases, so the text is drawn above
            // the cell's background layers.
            PdfContentByte cb = canvas[PdfPTable.TEXTCANVAS];
            // The phrase is centred horizontally on the x point, has its baseline at y and is not
            // rotated. For "CONTACT" with 85 and -22, it is centred 85 pt right of the left edge
            // with its baseline 22 pt below the top.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, new Phrase(watermark, font), rect.getLeft() + x, rect.getTop() + y, 0);
        }
    }

}
