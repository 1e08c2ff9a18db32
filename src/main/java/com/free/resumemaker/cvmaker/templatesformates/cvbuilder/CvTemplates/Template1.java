/*
 * Builds a one-page resume PDF with iText from the user's stored records and then opens the
 * preview screen. The constructor loads the user information, summary, skills, languages,
 * education and work experience through their repositories, and then calls createPdf itself, so
 * creating an instance writes the file and starts an activity. createPdf opens an A4 document on a
 * fixed file in a hidden folder on external storage and registers a page event that paints a
 * background bitmap under each page. It then adds the single nested table that addContent builds.
 * addContent needs pdfWriter to be set already, because it draws the round profile photo through
 * the writer's direct content. getImage and the two inner event classes supply the scaled icons,
 * the background and the text drawn over the header and year badges.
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
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Template1 {

    /**
     * The dot-prefixed folder sits directly under the external storage root. createPdf creates it
     * on demand and reuses the same file name inside it on every run.
     */
    private File pdfFolder = new File(Environment.getExternalStorageDirectory(), ".resumePdf");
    private Context mContext;
    private Document document;
    /**
     * Assigned only in createPdf, before addContent runs. addContent calls getDirectContent on it
     * to build the circular photo template, so calling addContent on its own first would fail.
     */
    private PdfWriter pdfWriter;
    private UserInformationRepository userInformationRepository;
    /**
     * Never null once the constructor has run: a missing record is replaced by a placeholder whose
     * text fields are all empty strings.
     */
    private UserInformation userInformation;
    private Summary summary;
    /**
     * The four lists come straight from the repositories and may be null or empty. addContent
     * checks each one before it builds the matching section.
     */
    private List<Skill> skillList;
    private List<Language> languageList;
    private List<EducationInfo> educationInfoList;
    private List<WorkExperience> workExperienceList;
    private ProfilePictureRepository profilePictureRepository;


    /**
     * All repositories are queried synchronously on the calling thread before any layout starts.
     * The fields must all be filled before createPdf runs, because addContent reads every one of
     * them.
     */
    public Template1(Context context) {


        mContext = context;
        profilePictureRepository = new ProfilePictureRepository(mContext);

        userInformationRepository = new UserInformationRepository(mContext);
        userInformation = userInformationRepository.getUserInformationByUserId();

        SummaryRepository summaryRepository = new SummaryRepository(mContext);
        summary = summaryRepository.getSummaryByUserId();


        SkillRepository skillRepository = new SkillRepository(mContext);
        skillList = skillRepository.getAllSkillsByUserId();

        LanguageRepository languageRepository = new LanguageRepository(mContext);
        languageList = languageRepository.getAllLanguagesByUserId();

        EducationInfoRepository educationInfoRepository = new EducationInfoRepository(mContext);
        educationInfoList = educationInfoRepository.getAllEducationInfoByUserId();

        WorkExperienceRepository workExperienceRepository = new WorkExperienceRepository(mContext);
        workExperienceList = workExperienceRepository.getAllWorkExperiencesByUserId();

        // The placeholder is built with eighteen empty strings, so the later
        // getFirst_name().isEmpty()-style checks run on "" and simply skip the name and contact
        // rows.
        if (userInformation == null) {
            userInformation = new UserInformation("", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "");
        }

        // Generation runs last so the layout sees the fully loaded data. Success also launches
        // PreviewResume, so constructing this class has visible side effects.
        createPdf();

    }

    /**
     * The margins leave 595 - 20 - 10 = 565 points of usable width on A4. On success the document
     * is closed before the preview starts. On any exception the user sees a toast with the
     * exception text, the stream is closed, and no preview is launched.
     */
    public void createPdf() {

        //document Size is A4 and margins are 20 left, 10 right, 30 top, 15 bottom
        document = new Document(PageSize.A4, 20, 10, 30, 15);


        FileOutputStream output = null;
        try {


            // mkdir creates a single directory level, which is enough here because the parent is
            // the external storage root.
            if (!pdfFolder.exists()) {
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }

            // The previous resume at this path is deleted and an empty file is created in its
            // place, so each run replaces the last output.
            File myFile = new File(pdfFolder + "/test_file.pdf");
            //check if file exist or not

            if (myFile.exists())
                myFile.delete();

            //if file does not exist then create new file
            if (!myFile.exists())
                myFile.createNewFile();
            output = new FileOutputStream(myFile);

            // The writer has to exist before document.open() and before addContent, which builds a
            // PdfTemplate from this writer's direct content.
            pdfWriter = PdfWriter.getInstance(document, output);

            // Registered before open() so that onEndPage fires for every page, including the
            // first.
            BgImageEventHelper event = new BgImageEventHelper();
            pdfWriter.setPageEvent(event);

            document.open();
            // The whole layout is one nested table added as a single element. If it overflows A4,
            // iText continues it on further pages, and each of those also gets the background.
            document.add(addContent());
            document.close();

            // Started only after close() has finished writing the file, so the preview screen
            // opens on a complete document.
            Intent intent = new Intent(mContext, PreviewResume.class);
            mContext.startActivity(intent);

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
     * Returns a two-column outer table: the left cell holds photo, name, profession, contacts,
     * about, objective, skills and languages, and the right cell holds education and work
     * experience. Checked IOExceptions from image decoding are rethrown as DocumentException.
     * Runtime failures such as a bad number or a short date string propagate to createPdf's catch.
     */
    public PdfPTable addContent() throws DocumentException {

        //create Main Table with 2 columns as width 60 % and 40%
        PdfPTable mainTabel = new PdfPTable(2);
        try {

            // Weights 3:2 split the 565-point content width into about 339 points for the left
            // section and 226 points for the right.
            int mainTableWidth[] = {3, 2};
            mainTabel.setWidths(mainTableWidth);
            mainTabel.setWidthPercentage(100);
            // The default cell style applies only to cells that addCell creates from tables or
            // text. Every explicit PdfPCell below therefore sets NO_BORDER itself.
            mainTabel.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

            /**
             * left section table of Main Table
             */

            PdfPTable leftTabel = new PdfPTable(2);

            // The left table holds the photo in its first column and the name, profession and
            // contacts in its second. Later sections span both columns.
            leftTabel.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            // A 2:3 split gives the photo column 40 percent of the left section, roughly 136 of
            // its 339 points.
            int leftTableWidth[] = {2, 3};
            leftTabel.setWidths(leftTableWidth);

            /**
             * Profile Picture Cell
             */
            PdfPCell picCell = new PdfPCell();
            // A rowspan of 3 lets the photo sit beside the next three cells added: the name, the
            // profession and the contact table. Each of those lands in column two of its own row.
            picCell.setRowspan(3);

            Uri uri = null;

            // When a stored picture exists, its offline path is turned into a content URI through
            // FileProvider, using the authority package name plus ".share". Otherwise uri stays
            // null and the bundled placeholder drawable is used.
            if (profilePictureRepository.getProfilePicture() != null) {
                File file_to_share_raw = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".share", file_to_share_raw);
            }


            Bitmap img = null;

            if (uri != null) {

                // The content resolver decodes the whole stored photo at full size.
                img = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);

            } else {

                img = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_temp1);

            }

            // The bitmap is re-encoded as PNG bytes, a format iText's Image.getInstance can read.
            // The quality value of 100 has no effect on lossless PNG.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            img.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());

            // Both sides are forced to 175 points whatever the photo's proportions, so a
            // non-square photo is stretched.
            image.scaleAbsoluteWidth(175);
            image.scaleAbsoluteHeight(175);

            //Our Ellipse Dimensions
            float _w = image.getScaledHeight();
            float _h = image.getScaledHeight();
            // The template is a reusable 175 by 175 drawing area created on the writer's direct
            // content. This is the reason pdfWriter must exist before this method runs.
            PdfTemplate template = pdfWriter.getDirectContent().createTemplate(_w, _h);

            //Ellipse Painting.
            template.ellipse(0, 0, _w, _h);
            template.clip();
            template.newPath();

            // The matrix (175, 0, 0, 175, 0, 0) draws the image stretched over the full template
            // from its origin. Only the part inside the clip circle remains visible.
            template.addImage(image, _w, 0, 0, _h, 0, 0);
            // Wrapping the template as an Image lets the round photo be added to a cell like any
            // other picture.
            Image image_oval = Image.getInstance(template);
            picCell.addElement(image_oval);
            picCell.setPaddingTop(30);
            picCell.setPaddingRight(15);
            picCell.setPaddingBottom(15);
            picCell.setPaddingLeft(15);
            picCell.setBorder(PdfPCell.NO_BORDER);
            leftTabel.addCell(picCell);

            PdfPCell namingCell = new PdfPCell();

            // The name is printed only when both first and last names are non-empty, in upper case
            // and joined by a space, so "Ana" and "Li" become "ANA LI". Otherwise an empty
            // paragraph still fills the cell, so the three rows beside the photo keep their
            // places.
            if (userInformation != null && (!userInformation.getFirst_name().isEmpty() && !userInformation.getLast_name().isEmpty())) {
                Paragraph fname_lnamePara = new Paragraph(userInformation.getFirst_name().toUpperCase() + " " +
                        userInformation.getLast_name().toUpperCase(), gFunctions.normalFontHELVETICA);
                namingCell.addElement(fname_lnamePara);
            } else {
                namingCell.addElement(new Paragraph(""));
            }

            namingCell.setPaddingTop(20);
            namingCell.setBorder(PdfPCell.NO_BORDER);
            leftTabel.addCell(namingCell);


            PdfPCell pCell = new PdfPCell();
            // The profession cell is added unconditionally, even when the text is empty, so the
            // contact table stays in the third row beside the photo.
            Paragraph professionPara = new Paragraph(userInformation.getProfession());
            pCell.addElement(professionPara);
            pCell.setBorder(PdfPCell.NO_BORDER);
            leftTabel.addCell(pCell);


            // In the 1:8 split, icons take one ninth of the width. Each present contact adds
            // exactly two cells, an icon and a value, so every row stays complete, and an empty
            // field adds no row at all.
            PdfPTable contactTable = new PdfPTable(2);
            contactTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            int conArr[] = {1, 8};
            contactTable.setWidths(conArr);
            contactTable.setPaddingTop(5);
            //Contact's information begins here

            if (!userInformation.getMobile_number().isEmpty()) {

                PdfPCell imgCell = new PdfPCell();
                // getImage fits the icon inside a 15 by 15 box while keeping its proportions.
                Image phoneImg = getImage(R.drawable.phone_temp1, 15, 15);
                imgCell.addElement(phoneImg);
                // The top padding pushes the small icon down to line up with the first line of the
                // value text.
                imgCell.setPaddingTop(7);
                imgCell.setBorder(PdfPCell.NO_BORDER);
                contactTable.addCell(imgCell);

                PdfPCell valCell = new PdfPCell();
                valCell.setVerticalAlignment(Element.ALIGN_TOP);
                Paragraph val = new Paragraph(userInformation.getMobile_number());
                valCell.addElement(val);
                valCell.setBorder(PdfPCell.NO_BORDER);
                contactTable.addCell(valCell);
            }


            // The email row follows the same two-cell pattern as the phone row, with its own icon.
            // It is skipped when the email is empty.
            if (!userInformation.getEmail().isEmpty()) {

                PdfPCell imgCell = new PdfPCell();
                Image emailImg = getImage(R.drawable.email_temp1, 15, 15);
                imgCell.addElement(emailImg);
                imgCell.setPaddingTop(7);
                imgCell.setBorder(PdfPCell.NO_BORDER);
                contactTable.addCell(imgCell);

                PdfPCell valCell = new PdfPCell();
                valCell.setVerticalAlignment(Element.ALIGN_TOP);
                Paragraph val = new Paragraph(userInformation.getEmail());
                valCell.addElement(val);
                valCell.setBorder(PdfPCell.NO_BORDER);
                contactTable.addCell(valCell);
            }


            // The address row follows the same two-cell pattern. Phone, email and address appear
            // in that fixed order, and each one only if it is non-empty.
            if (!userInformation.getAddress().isEmpty()) {

                PdfPCell imgCell = new PdfPCell();
                Image locationImg = getImage(R.drawable.location_temp1, 15, 15);
                imgCell.addElement(locationImg);
                imgCell.setPaddingTop(7);
                imgCell.setBorder(PdfPCell.NO_BORDER);
                contactTable.addCell(imgCell);

                PdfPCell valCell = new PdfPCell();
                valCell.setVerticalAlignment(Element.ALIGN_TOP);
                Paragraph val = new Paragraph(userInformation.getAddress());
                valCell.addElement(val);
                valCell.setBorder(PdfPCell.NO_BORDER);
                contactTable.addCell(valCell);
            }

            // The contact table fills the third row of the second column, the last row covered by
            // the photo's rowspan.
            leftTabel.addCell(contactTable);


            //Contact's Information ends here


            PdfPTable aboutTable = new PdfPTable(2);
            // About, objective, skills and languages all use a 1:9 icon-to-label split. The
            // 30-point spacing separates this block from the header rows above.
            int aboutArr[] = {1, 9};
            aboutTable.setWidths(aboutArr);
            aboutTable.setWidthPercentage(100);
            aboutTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            aboutTable.setSpacingBefore(30f);

            // About Section starts here

            if (summary != null) {

                if (summary.getAbout_me() != null && !summary.getAbout_me().isEmpty()) {

                    PdfPCell iconCell = new PdfPCell();
                    // The about heading reuses the same drawable as the placeholder profile photo,
                    // scaled into a 20 by 20 box.
                    Image aboutImg = getImage(R.drawable.profile_temp1, 20, 20);
                    iconCell.addElement(aboutImg);
                    iconCell.setPaddingTop(10);
                    iconCell.setBorder(PdfPCell.NO_BORDER);
                    aboutTable.addCell(iconCell);

                    PdfPCell labelCell = new PdfPCell();
                    labelCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    Paragraph label = new Paragraph("ABOUT ME", gFunctions.HeadingHelvetica);
                    labelCell.addElement(label);
                    labelCell.setBorder(PdfPCell.NO_BORDER);
                    aboutTable.addCell(labelCell);

                    PdfPCell aboutInfoCell = new PdfPCell();
                    // Spanning both columns lets the justified text run under the icon as well as
                    // the label.
                    aboutInfoCell.setColspan(2);
                    Paragraph aboutInfo = new Paragraph(summary.getAbout_me(), gFunctions.normalFont);
                    aboutInfo.setAlignment(Paragraph.ALIGN_JUSTIFIED);
                    aboutInfoCell.addElement(aboutInfo);
                    aboutInfoCell.setBorder(PdfPCell.NO_BORDER);
                    aboutTable.addCell(aboutInfoCell);

                }
            }

            // The wrapper cell spans both left-table columns, so the section uses the full left
            // width below the header rows. It is added even when aboutTable has no rows.
            PdfPCell aboutTableCell = new PdfPCell();
            aboutTableCell.setColspan(2);
            aboutTableCell.addElement(aboutTable);
            aboutTableCell.setBorder(PdfPCell.NO_BORDER);
            leftTabel.addCell(aboutTableCell);


            // The objective block follows the about pattern, with 10 points of spacing. Its
            // wrapper cell is added whether or not an objective exists.
            PdfPTable objTable = new PdfPTable(2);
            int objArr[] = {1, 9};
            objTable.setWidths(objArr);
            objTable.setWidthPercentage(100);
            objTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            objTable.setSpacingBefore(10f);

            if (summary != null) {

                if (summary.getObjective() != null && !summary.getObjective().isEmpty()) {

                    PdfPCell iconCell = new PdfPCell();
                    Image aboutImg = getImage(R.drawable.obj_temp1, 20, 20);
                    iconCell.addElement(aboutImg);
                    iconCell.setPaddingTop(10);
                    iconCell.setBorder(PdfPCell.NO_BORDER);
                    objTable.addCell(iconCell);

                    PdfPCell labelCell = new PdfPCell();
                    labelCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    Paragraph label = new Paragraph("OBJECTIVE", gFunctions.HeadingHelvetica);
                    labelCell.addElement(label);
                    labelCell.setBorder(PdfPCell.NO_BORDER);
                    objTable.addCell(labelCell);

                    PdfPCell objInfoCell = new PdfPCell();
                    objInfoCell.setColspan(2);
                    Paragraph objInfo = new Paragraph(summary.getObjective(), gFunctions.normalFont);
                    objInfo.setAlignment(Paragraph.ALIGN_JUSTIFIED);
                    objInfoCell.addElement(objInfo);
                    objInfoCell.setBorder(PdfPCell.NO_BORDER);
                    objTable.addCell(objInfoCell);

                }
            }

            PdfPCell obTableCell = new PdfPCell();
            obTableCell.setColspan(2);
            obTableCell.addElement(objTable);
            obTableCell.setBorder(PdfPCell.NO_BORDER);
            leftTabel.addCell(obTableCell);


            //Skills Starts here

            PdfPTable skillTable = new PdfPTable(2);

            int widthskillArr[] = {1, 9};

            skillTable.setWidths(widthskillArr);
            skillTable.setWidthPercentage(100);
            skillTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            skillTable.setSpacingBefore(10f);

            // Unlike about and objective, the skills wrapper cell is added to the left table only
            // when at least one skill exists.
            if (skillList != null && skillList.size() > 0) {

                PdfPCell iconCell = new PdfPCell();
                Image eduImg = getImage(R.drawable.skills_temp1, 20, 20);
                iconCell.addElement(eduImg);
                iconCell.setPaddingTop(10);
                iconCell.setBorder(PdfPCell.NO_BORDER);
                skillTable.addCell(iconCell);

                PdfPCell labelCell = new PdfPCell();
                labelCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                Paragraph label = new Paragraph("SKILLS", gFunctions.HeadingHelvetica);
                labelCell.addElement(label);
                labelCell.setBorder(PdfPCell.NO_BORDER);
                skillTable.addCell(labelCell);

                // The counter limits the output to the first four skills in list order. With six
                // skills, the loop breaks right after adding the fourth.
                int k = 1;

                for (Skill skill : skillList) {

                    PdfPCell skillNameCell = new PdfPCell();
                    skillNameCell.setColspan(2);
                    skillNameCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    Paragraph skillName = new Paragraph(skill.getSkillName(), gFunctions.normalFont);
                    skillNameCell.addElement(skillName);
                    skillNameCell.setBorder(PdfPCell.NO_BORDER);
                    skillTable.addCell(skillNameCell);


                    PdfPCell skillBarCell = new PdfPCell();
                    skillBarCell.setColspan(2);

                    // The scale string is parsed once per comparison, and values 1 to 5 pick
                    // progressively fuller bar drawables. A non-numeric scale throws
                    // NumberFormatException, which ends generation with a toast. Any other number
                    // leaves the bar cell empty, but the cell is still added.
                    if (Integer.valueOf(skill.getSkillScale()) == 1) {
                        Image skillImg = getImage(R.drawable.prog20_temp1, 300, 15);
                        skillBarCell.addElement(skillImg);
                    } else if (Integer.valueOf(skill.getSkillScale()) == 2) {
                        Image skillImg = getImage(R.drawable.prog40_temp1, 300, 15);
                        skillBarCell.addElement(skillImg);
                    } else if (Integer.valueOf(skill.getSkillScale()) == 3) {
                        Image skillImg = getImage(R.drawable.prog60_temp1, 300, 15);
                        skillBarCell.addElement(skillImg);
                    } else if (Integer.valueOf(skill.getSkillScale()) == 4) {
                        Image skillImg = getImage(R.drawable.prog80_temp1, 300, 15);
                        skillBarCell.addElement(skillImg);
                    } else if (Integer.valueOf(skill.getSkillScale()) == 5) {
                        Image skillImg = getImage(R.drawable.prog100_temp1, 300, 15);
                        skillBarCell.addElement(skillImg);
                    }
                    skillBarCell.setPaddingTop(3);
                    skillBarCell.setBorder(PdfPCell.NO_BORDER);
                    skillTable.addCell(skillBarCell);

                    // The check comes after both cells are added, so the fourth skill is complete
                    // when the loop stops.
                    if (k == 4) {
                        break;
                    } else {
                        k++;
                    }

                }


                PdfPCell skillTableCell = new PdfPCell();
                skillTableCell.setColspan(2);
                skillTableCell.addElement(skillTable);
                skillTableCell.setBorder(PdfPCell.NO_BORDER);
                leftTabel.addCell(skillTableCell);

                //Skills end here
            }


            //Languages start here

            PdfPTable languageTable = new PdfPTable(2);

            int widthlangArr[] = {1, 9};

            languageTable.setWidths(widthlangArr);
            languageTable.setWidthPercentage(100);
            languageTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            languageTable.setSpacingBefore(10f);


            // The language header of icon and label is placed in its own wrapper cell first. The
            // names then go in a separate six-column table added directly below it.
            if (languageList != null && languageList.size() > 0) {


                PdfPCell lanIconCell = new PdfPCell();
                Image lanImg = getImage(R.drawable.language_temmp1, 20, 20);
                lanIconCell.addElement(lanImg);
                lanIconCell.setPaddingTop(10);
                lanIconCell.setBorder(PdfPCell.NO_BORDER);
                languageTable.addCell(lanIconCell);

                PdfPCell labCell = new PdfPCell();
                labCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                Paragraph lab = new Paragraph("LANGUAGES", gFunctions.HeadingHelvetica);
                labCell.addElement(lab);
                labCell.setBorder(PdfPCell.NO_BORDER);
                languageTable.addCell(labCell);

                PdfPCell langTableCell = new PdfPCell();

                langTableCell.setColspan(2);
                langTableCell.addElement(languageTable);
                langTableCell.setBorder(PdfPCell.NO_BORDER);
                leftTabel.addCell(langTableCell);


                //Language table
                PdfPTable languagesTable = new PdfPTable(6);
                // The widths 1,6,1,6,1,6 hold three dot-and-name pairs per row, and each dot
                // column gets 1/21 of the width.
                int langTArr[] = {1, 6, 1, 6, 1, 6};
                languagesTable.setWidths(langTArr);
                languagesTable.setWidthPercentage(100);
                languagesTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
                languagesTable.setSpacingBefore(0f);
                // The counter caps the list at six languages, which is two full rows of three.
                int insiderCells = 1;
                for (Language lan : languageList) {

                    Image dotImagee = getImage(R.drawable.dot_temp5, 10, 10);
                    PdfPCell icoCell = new PdfPCell();
                    icoCell.addElement(dotImagee);
                    icoCell.setPaddingTop(12);
                    icoCell.setBorder(PdfPCell.NO_BORDER);
                    languagesTable.addCell(icoCell);

                    PdfPCell lanCell = new PdfPCell();
                    Paragraph lang = new Paragraph(lan.getLanguage_name(), gFunctions.normalFont);
                    lang.setAlignment(Paragraph.ALIGN_LEFT);
                    lanCell.addElement(lang);
                    lanCell.setBorder(PdfPCell.NO_BORDER);
                    lanCell.setPaddingLeft(5);
                    languagesTable.addCell(lanCell);
                    if (insiderCells == 6) {
                        break;
                    } else {
                        insiderCells++;
                    }

                }
                //End of Language table
                languagesTable.completeRow();
                // The completeRow call above pads a last partial row with default borderless
                // cells. With four languages, for example, the second row gets one pair plus four
                // filler cells instead of being dropped as incomplete.
                PdfPCell insiderCell = new PdfPCell();
                insiderCell.setPaddingLeft(20);
                insiderCell.setColspan(2);
                insiderCell.addElement(languagesTable);
                insiderCell.setBorder(PdfPCell.NO_BORDER);
                leftTabel.addCell(insiderCell);

            }

            //Languages end here
            leftTabel.completeRow();

            // The finished left table becomes the first cell of the outer table, the 60 percent
            // column.
            mainTabel.addCell(leftTabel);

            /**
             *End of left section table of Main Table
             */

            /*
            Right Table Exp & Edu
             */

            PdfPTable rightTable = new PdfPTable(1);
            // A single column stacks education above experience, one section per row.
            rightTable.setWidthPercentage(100);
            rightTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

            // The 3:7 split gives the year badge about 68 of the right column's 226 points, enough
            // for the 60-point circle.
            PdfPTable eduTable = new PdfPTable(2);
            int edu_width[] = {3, 7};
            eduTable.setWidths(edu_width);
            eduTable.setWidthPercentage(100);
            eduTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);


            Image shapeImg;
            // The list is sorted in place, so the field's order changes for any later use. The
            // sort runs only when there is at least one entry to show.
            if (educationInfoList != null && educationInfoList.size() > 0) {

                // newest completion year first
                Collections.sort(educationInfoList, new Comparator<EducationInfo>() {
                    @Override
                    public int compare(EducationInfo lhs, EducationInfo rhs) {
                        // The sort key is everything from index 6 on, so "15/06/2019" sorts as
                        // "2019". Comparing rhs to lhs gives descending order. The comparison is
                        // lexical, which orders four-digit years correctly. A date shorter than
                        // six characters throws and aborts generation.
                        return rhs.getCompletion_date().substring(6).compareToIgnoreCase(lhs.getCompletion_date().substring(6));
                    }
                });


                // The header bar is fitted into 200 by 60. The cell event then writes "EDUCATION"
                // centered 120 points from the cell's left edge and 18 points below its top.
                shapeImg = getImage(R.drawable.edu_bar_temp1, 200, 60);
                PdfPCell boxCell = new PdfPCell(shapeImg);
                boxCell.setCellEvent(new WatermarkedCell("EDUCATION", 120, -18, gFunctions.normalFont));
                boxCell.setColspan(2);
                boxCell.setPaddingLeft(20);
                boxCell.setPaddingBottom(20);
                boxCell.setBorder(PdfPCell.NO_BORDER);
                eduTable.addCell(boxCell);

                // After the sort, this counter keeps the four newest entries.
                int i = 1;

                for (EducationInfo info : educationInfoList) {


                    // Each entry pairs a 60-point circle with its completion year drawn on it in
                    // white. The offset of 30 right and 33 down places the text near the circle's
                    // center.
                    Image shapeImg2 = getImage(R.drawable.circle_temp1, 60, 60);
                    PdfPCell shapeCell = new PdfPCell(shapeImg2);
                    shapeCell.setCellEvent(new WatermarkedCell(info.getCompletion_date().substring(6), 30, -33, gFunctions.normalFontWhite));
                    shapeCell.setBorder(PdfPCell.NO_BORDER);
                    shapeCell.setPaddingBottom(10);

                    eduTable.addCell(shapeCell);

                    PdfPCell infoCell = new PdfPCell();
                    Paragraph para = new Paragraph();
                    // The degree line has the form "title  (major )", and the second line uses the
                    // same format for institute and grade.
                    Paragraph temPara = new Paragraph(info.getDegree_title() + "  (" + info.getMajor_subjects() + " )");
                    infoCell.addElement(temPara);
                    temPara = new Paragraph(info.getInstitute() + "  (" + info.getPercentageGPA() + " )");
                    infoCell.addElement(temPara);
                    infoCell.setBorder(PdfPCell.NO_BORDER);
                    eduTable.addCell(infoCell);
                    if (i == 4) {
                        break;
                    } else {
                        i++;
                    }

                }

                rightTable.addCell(eduTable);
                /**
                 * End of Education Section
                 */
            }


            /** Experience Section Starts here
             *
             */
            PdfPTable expTable = new PdfPTable(2);
            // The experience table is configured the same way as the education table. It is added
            // to the right column only when there is at least one work entry.
            int exp_width[] = {3, 7};
            expTable.setWidths(exp_width);
            expTable.setWidthPercentage(100);
            expTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            expTable.setSpacingBefore(10f);

            if (workExperienceList != null && workExperienceList.size() > 0) {

                // most recent end year first
                Collections.sort(workExperienceList, new Comparator<WorkExperience>() {
                    @Override
                    public int compare(WorkExperience lhs, WorkExperience rhs) {
                        // Entries are ordered by the part of the end date from index 6 on, newest
                        // first, using the same lexical rule and short-string failure as the
                        // education sort.
                        return rhs.getDurationTo().substring(6).compareToIgnoreCase(lhs.getDurationTo().substring(6));
                    }
                });
                // The work header bar uses the same size and text offset as the education header.
                Image shapeImage = getImage(R.drawable.exp_bar_temp1, 200, 60);

                PdfPCell expCell = new PdfPCell(shapeImage);
                expCell.setCellEvent(new WatermarkedCell("WORK EXPERIENCE", 120, -18, gFunctions.normalFont));
                expCell.setColspan(2);
                expCell.setPaddingLeft(20);
                expCell.setBorder(PdfPCell.NO_BORDER);
                expCell.setPaddingBottom(20);
                expTable.addCell(expCell);

                int l = 1;

                for (WorkExperience experience : workExperienceList) {


                    Image shapeImg2 = getImage(R.drawable.circle_temp1, 60, 60);
                    PdfPCell circleCell = new PdfPCell(shapeImg2);
                    // The badge shows start and end years joined by a hyphen, such as "2016-2019",
                    // in the smaller white font so the longer text fits inside the circle.
                    circleCell.setCellEvent(new WatermarkedCell(experience.getDurationFrom().substring(6) + "-" + experience.getDurationTo().substring(6), 30, -33, gFunctions.smallFontWhite));
                    circleCell.setBorder(PdfPCell.NO_BORDER);
                    circleCell.setPaddingBottom(10);

                    expTable.addCell(circleCell);

                    PdfPCell infoCell = new PdfPCell();
                    Paragraph temPara = new Paragraph();
                    // Each entry stacks three lines: company with designation, city with country,
                    // then the free-text description.
                    temPara = new Paragraph(experience.getCompany() + "  (" + experience.getDesignation() + " )");
                    infoCell.addElement(temPara);
                    temPara = new Paragraph(experience.getCityName() + " - " + experience.getCountry());
                    infoCell.addElement(temPara);
                    temPara = new Paragraph(experience.getDescription());
                    infoCell.addElement(temPara);
                    infoCell.setBorder(PdfPCell.NO_BORDER);
                    expTable.addCell(infoCell);
                    // As with education, at most four entries are shown, taken in the sorted
                    // order.
                    if (l == 4) {
                        break;
                    } else {
                        l++;
                    }
                }

                rightTable.addCell(expTable);
            }


            // Every cell here is a whole row of a one-column table, so this padding step adds
            // nothing in practice.
            rightTable.completeRow();

            // The right section always fills the second outer column, even when both lists are
            // empty and the table has no rows.
            mainTabel.addCell(rightTable);

            /**
             * End of Right Section of Main Table
             */


        } catch (IOException e) {
            // Only checked I/O failures are wrapped here, which keeps the method's throws clause
            // down to DocumentException.
            throw new DocumentException(e);
        }
        // Both outer cells are already present, so the row is already complete when this runs.
        mainTabel.completeRow();


        return mainTabel;

    }


    /**
     * Runs after each page is laid out and draws on the under-content layer, so the background
     * sits beneath all tables and text. The bitmap is decoded with requested dimensions of 595 by
     * 842, A4 in points, and is decoded again for every page.
     */
    class BgImageEventHelper extends PdfPageEventHelper {

        @Override
        public void onEndPage(PdfWriter writer, Document document) {

            Image backgroundImage;

            try {
                Bitmap bitmap = gFunctions.decodeSampledBitmapFromResource(mContext.getResources(), R.drawable.bg_temp1, 595, 842);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                backgroundImage = Image.getInstance(stream.toByteArray());

                float pageWidth = document.getPageSize().getWidth();
                float pageHeight = document.getPageSize().getHeight();

                PdfContentByte canvas = writer.getDirectContentUnder();
                // The matrix (pageWidth, 0, 0, pageHeight, 0, 0) stretches the image to cover the
                // whole page from the bottom-left corner. Any failure is only logged, and the page
                // then has no background.
                canvas.addImage(backgroundImage, pageWidth, 0, 0, pageHeight, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Cell event that draws one line of centered text over a cell after the cell's own content is
     * laid out. The header bars and year circles use it to put labels on top of their images.
     */
    class WatermarkedCell implements PdfPCellEvent {

        String watermark;
        /**
         * Offsets are in points from the cell's top-left corner. A negative y moves the text down,
         * because PDF coordinates grow upward.
         */
        int x, y;
        Font font;

        public WatermarkedCell(final String watermark, int x, int y, final Font font) {
            this.watermark = watermark;
            this.x = x;
            this.font = font;
            this.y = y;
        }

        /**
         * Draws on the text canvas, the last of a table's layers to be rendered, so the text lands
         * on top. With x 120 and y -18, the phrase centers 120 points right of rect's left edge
         * and 18 points below its top, unrotated.
         */
        public void cellLayout(PdfPCell cell, Rectangle rect, PdfContentByte[] canvas) {
            // draw the text centered at an offset from the cell's top-left corner
            ColumnText.showTextAligned(canvas[PdfPTable.TEXTCANVAS],
                    Element.ALIGN_CENTER, new Phrase(watermark, font), rect.getLeft() + x, rect.getTop() + y, 0);
        }

    }

    /**
     * Decodes a drawable, re-encodes it as PNG bytes and scales the iText image to fit inside
     * width by height without distortion. A 100 by 50 image fitted to 300 by 15 uses factor min(3,
     * 0.3) = 0.3 and ends up 30 by 15. It returns null if iText cannot read the bytes.
     */
    public Image getImage(int resId, int width, int height) {

        Bitmap bit = BitmapFactory.decodeResource(mContext.getResources(), resId);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.PNG, 100, stream);
        Image image = null;
        try {
            image = Image.getInstance(stream.toByteArray());
            image.scaleToFit(width, height);

        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }


        return image;

    }

}
