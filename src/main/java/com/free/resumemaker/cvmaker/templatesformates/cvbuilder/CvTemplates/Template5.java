/*
 * Builds a two-column A4 résumé PDF from the user's locally stored data and then opens a preview
 * screen. The constructor loads the profile, summary, skills, education, work experience and
 * hobbies, then createPdf opens a PdfWriter on a file in a hidden external-storage folder. Before
 * opening the document it registers a page event that paints a full-page background beneath the
 * content, and it then adds the single table returned by addContent. addContent fills a left
 * column (circular photo, name, profession, contact lines, hobbies) and a right column (profile,
 * education, experience, skills), capping each list and overlaying heading text on bar images
 * through WatermarkedCell. The pdfWriter field must be set before addContent runs, because the
 * photo clipping draws through its direct content.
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
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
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
 * Rendering starts from the constructor: creating an instance reads the data, writes the PDF and
 * starts the preview activity, with no separate call needed.
 */
public class Template5 {
    private Context mContext;
    /**
     * Created fresh in createPdf for each render; addContent's table is added to it while it is
     * open.
     */
    private Document document;
    /**
     * Shared between createPdf, which creates it, and addContent, which needs its direct content
     * to build the clipped photo template, so it must be assigned before addContent is called.
     */
    private PdfWriter pdfWriter;
    /**
     * Resolved when the instance is created; the leading dot in the folder name makes it a hidden
     * directory on most file browsers.
     */
    private File pdfFolder = new File(Environment.getExternalStorageDirectory(), ".resumePdf");
    private ProfilePictureRepository profilePictureRepository;
    private UserInformationRepository userInformationRepository;
    /**
     * Never null once the constructor finishes, because a placeholder object replaces a missing
     * record before createPdf runs.
     */
    private UserInformation userInformation;
    private Summary summary;
    /**
     * The four lists below may be null or empty; each section in addContent checks this and leaves
     * out its heading and rows when there is nothing to show.
     */
    private List<Skill> skillList;
    private List<EducationInfo> educationInfoList;
    private List<WorkExperience> workExperienceList;
    private List<Hobby> hobbyList;

    /**
     * Every field that addContent reads is loaded here first, so createPdf is called only as the
     * last step.
     */
    public Template5(Context context) {
        mContext = context;
        profilePictureRepository = new ProfilePictureRepository(mContext);
        userInformationRepository = new UserInformationRepository(context);
        userInformation = userInformationRepository.getUserInformationByUserId();
        SummaryRepository summaryRepository = new SummaryRepository(context);
        summary = summaryRepository.getSummaryByUserId();
        SkillRepository skillRepository = new SkillRepository(context);
        skillList = skillRepository.getAllSkillsByUserId();
        EducationInfoRepository educationInfoRepository = new EducationInfoRepository(context);
        educationInfoList = educationInfoRepository.getAllEducationInfoByUserId();
        WorkExperienceRepository workExperienceRepository = new WorkExperienceRepository(context);
        workExperienceList = workExperienceRepository.getAllWorkExperiencesByUserId();
        HobbyRepository hobbyRepository = new HobbyRepository(context);
        hobbyList = hobbyRepository.getAllHobbysByUserId();
        // The placeholder built from empty strings gives the later getter calls on userInformation
        // an object to work on when no record has been stored.
        if (userInformation == null) {
            userInformation = new UserInformation("", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "");
        }
        createPdf();
    }


    /**
     * Writes the whole résumé to a single fixed file name, so each run replaces the previous
     * output. On any failure the exception is printed and shown as a short toast, and the preview
     * is not started.
     */
    private void createPdf() {
        FileOutputStream fileOutputStream = null;
        try {
            // A4 with zero left and right margins lets the two-column table span the full page
            // width; only 10 points are reserved at the top and bottom.
            document = new Document(PageSize.A4, 0, 0, 10, 10);
            //File Folder
            if (!pdfFolder.exists()) {
                pdfFolder.mkdir();
                Log.e("directory", "Pdf Directory created");
            }
            //output file
            File file = new File(pdfFolder + "/" + "test_file" + ".pdf");
            // Deleting and recreating the file means the new PDF never has leftover bytes from an
            // older, longer one.
            if (file.exists())
                file.delete();
            if (!file.exists()) {
                file.createNewFile();
            }
            //open file
            fileOutputStream = new FileOutputStream(file);
            // Binds the writer to both the document and the stream; the document must still be
            // closed at this point for getInstance to attach to it.
            pdfWriter = PdfWriter.getInstance(document, fileOutputStream);
            BgImageEventHelper event = new BgImageEventHelper();
            // The page event is registered before open so that onEndPage fires for every page,
            // including the first.
            pdfWriter.setPageEvent(event);
            // The document must be open before content can be added, and closing it afterwards
            // finishes the PDF and, by iText's default, also closes the writer's output stream.
            document.open();
            //content
            document.add(addContent());
            //close file
            document.close();
            // The preview is launched only after close has finished, so the screen reads a
            // complete file.
            Intent intent = new Intent(mContext, PreviewResume.class);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends up here, including unchecked ones raised while parsing dates or
            // skill levels inside addContent.
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
            try {
                // The stream is closed explicitly only on this path, because on success closing
                // the document already closed it.
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
    }

    /**
     * Returns a borderless two-column table whose cells are two nested one-column tables, left and
     * right, each stacking its own section tables. Every section is built in a local table, filled
     * only when its data exists, then wrapped in a cell or added directly. IOException from image
     * loading is rethrown as DocumentException, so callers deal with a single checked type.
     */
    public PdfPTable addContent() throws DocumentException {
        PdfPTable pdfPTable = new PdfPTable(2);
        try {
            // Relative widths 3.5 and 5 give the left column about 41% (3.5 / 8.5) and the right
            // about 59% (5 / 8.5) of the page width.
            pdfPTable.setWidths(new float[]{3.5f, 5f});
            pdfPTable.setWidthPercentage(100);
            pdfPTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // left column
            PdfPTable left = new PdfPTable(1);
            left.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            PdfPCell cell = new PdfPCell();
            // A fixed height keeps the photo block at 220 points whatever the picture size, so the
            // name row always starts at the same place.
            cell.setFixedHeight(220f);
            //profile pic
            Bitmap bitmap;
            Uri uri = null;
            // When a stored picture exists, its offline path is turned into a content URI;
            // otherwise uri stays null and the bundled default image is used.
            if (profilePictureRepository.getProfilePicture() != null) {
                File cacheFile = new File(profilePictureRepository.getProfilePicture().getPic_offline_uri());
                // The authority is the app's package name plus ".share", which must match a
                // FileProvider declared in the app manifest, or getUriForFile throws.
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".share", cacheFile);
            }
            if (uri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
            } else {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_temp1);
            }
            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            // Re-encoding the bitmap as PNG at quality 100 gives iText a byte array it can parse,
            // whatever format the source had.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream1);
            Image image1 = Image.getInstance(stream1.toByteArray());
            // Both dimensions are forced to 70 points, so a non-square picture is stretched rather
            // than cropped.
            image1.scaleAbsoluteWidth(70f);
            image1.scaleAbsoluteHeight(70f);
            float height = image1.getScaledHeight();
            float width = image1.getScaledHeight();
            // clip the picture to a circle
            PdfTemplate pdfTemplate = pdfWriter.getDirectContent().createTemplate(width, height);
            pdfTemplate.ellipse(0f, 0f, width, height);
            // clip makes the ellipse the clipping path, and newPath ends the path without stroking
            // or filling it, so only the part of the image inside the circle is painted.
            pdfTemplate.clip();
            pdfTemplate.newPath();
            // The matrix scales the image to the full template size with its origin at the
            // template's lower-left corner.
            pdfTemplate.addImage(image1, width, 0f, 0f, height, 0f, 0f);
            // Wrapping the template as an Image lets the clipped picture be added like any other
            // element.
            cell.addElement(Image.getInstance(pdfTemplate));
            cell.setPaddingTop(30f);
            cell.setPaddingRight(35f);
            cell.setPaddingBottom(15f);
            cell.setPaddingLeft(35f);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBorder(Rectangle.NO_BORDER);
            left.addCell(cell);
            //name
            PdfPCell nameProfession = new PdfPCell();
            // The name is shown only when both first and last names are non-empty; for example
            // "ada" and "lovelace" become "ADA LOVELACE".
            if (userInformation != null && !userInformation.getFirst_name().isEmpty() && !userInformation.getLast_name().isEmpty()) {
                String name = userInformation.getFirst_name().toUpperCase() + " " + userInformation.getLast_name().toUpperCase();
                //centered name
                Paragraph namePara = new Paragraph(name, gFunctions.HeadingHelvetica);
                namePara.setAlignment(Paragraph.ALIGN_CENTER);
                nameProfession.addElement(namePara);
            } else {
                // An empty paragraph keeps the name row in the column even when no name is
                // printed.
                nameProfession.addElement(new Paragraph(""));
            }
            nameProfession.setBorder(Rectangle.NO_BORDER);
            nameProfession.setHorizontalAlignment(Element.ALIGN_CENTER);
            left.addCell(nameProfession);
            // profession
            PdfPCell professionCell = new PdfPCell();
            professionCell.setBackgroundColor(BaseColor.DARK_GRAY);
            // The profession is printed on a dark-gray band even when it is empty, so the band is
            // always present.
            Paragraph professionPara = new Paragraph(userInformation.getProfession(), gFunctions.normalFontYellow);
            professionPara.setAlignment(Paragraph.ALIGN_CENTER);
            // Negative top padding on the paragraph pulls the text up towards the band's top edge,
            // offsetting the cell's own 10-point top padding.
            professionPara.setPaddingTop(-15f);
            professionCell.addElement(professionPara);
            professionCell.setBorder(Rectangle.NO_BORDER);
            professionCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            professionCell.setVerticalAlignment(Element.ALIGN_TOP);
            professionCell.setPaddingTop(10);
            professionCell.setPaddingLeft(5);
            left.addCell(professionCell);
            // contact
            PdfPTable contact = new PdfPTable(2);
            contact.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // Contact rows split 2 to 8, giving the icon 20% and the text 80% of the contact table
            // width.
            contact.setWidths(new int[]{2, 8});
            contact.setSpacingBefore(15f);
            // contact heading
            PdfPCell contactHeading = new PdfPCell();
            contactHeading.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            Paragraph contactPara = new Paragraph("CONTACT", gFunctions.HeadingHelvetica);
            contactPara.setAlignment(Paragraph.ALIGN_CENTER);
            contactHeading.addElement(contactPara);
            contactHeading.setBorder(Rectangle.NO_BORDER);
            // The heading spans both columns, so each contact entry that follows fills exactly one
            // row with its icon and text cells.
            contactHeading.setColspan(2);
            contact.addCell(contactHeading);
            // address
            if (!userInformation.getAddress().isEmpty()) {
                // Each contact entry adds exactly two cells, icon then text, and is skipped
                // entirely when its value is empty, so rows never shift out of step.
                PdfPCell addressIcon = new PdfPCell();
                addressIcon.addElement(getImage(R.drawable.address_temp_5, 50, 25));
                addressIcon.setPaddingTop(17f);
                // Negative left padding moves the icon left into the cell's margin, closer to the
                // page edge.
                addressIcon.setPaddingLeft(-30f);
                addressIcon.setBorder(Rectangle.NO_BORDER);
                addressIcon.setHorizontalAlignment(Element.ALIGN_LEFT);
                contact.addCell(addressIcon);
                PdfPCell address = new PdfPCell();
                address.setPaddingTop(12f);
                address.setVerticalAlignment(PdfPCell.ALIGN_TOP);
                address.addElement(new Paragraph(userInformation.getAddress(), gFunctions.normalFont));
                address.setBorder(Rectangle.NO_BORDER);
                contact.addCell(address);
            }

            //phone
            if (!userInformation.getMobile_number().isEmpty()) {
                // Phone, email and website entries use smaller top padding than the address
                // because the address row comes directly after the heading.
                PdfPCell phoneIcon = new PdfPCell();
                phoneIcon.addElement(getImage(R.drawable.phone_temp_5, 50, 25));
                phoneIcon.setPaddingTop(7f);
                phoneIcon.setPaddingLeft(-30f);
                phoneIcon.setBorder(Rectangle.NO_BORDER);
                contact.addCell(phoneIcon);
                PdfPCell phone = new PdfPCell();
                phone.setPaddingTop(3f);
                phone.setVerticalAlignment(PdfPCell.ALIGN_TOP);
                phone.addElement(new Paragraph(userInformation.getMobile_number(), gFunctions.normalFont));
                phone.setBorder(Rectangle.NO_BORDER);
                contact.addCell(phone);
            }
            //email
            if (!userInformation.getEmail().isEmpty()) {
                PdfPCell emailIcon = new PdfPCell();
                emailIcon.addElement(getImage(R.drawable.email_temp_5, 50, 25));
                emailIcon.setPaddingTop(7f);
                emailIcon.setPaddingLeft(-30f);
                emailIcon.setBorder(Rectangle.NO_BORDER);
                contact.addCell(emailIcon);
                PdfPCell email = new PdfPCell();
                email.setPaddingTop(3f);
                email.setVerticalAlignment(PdfPCell.ALIGN_TOP);
                email.addElement(new Paragraph(userInformation.getEmail(), gFunctions.normalFont));
                email.setBorder(Rectangle.NO_BORDER);
                contact.addCell(email);
            }
            //website
            if (!userInformation.getWebsite_portfolio().isEmpty()) {
                PdfPCell websiteIcon = new PdfPCell();
                websiteIcon.addElement(getImage(R.drawable.web_temp5, 50, 25));
                websiteIcon.setPaddingTop(7f);
                websiteIcon.setPaddingLeft(-30f);
                websiteIcon.setBorder(Rectangle.NO_BORDER);
                contact.addCell(websiteIcon);
                PdfPCell website = new PdfPCell();
                website.setPaddingTop(3f);
                website.setVerticalAlignment(PdfPCell.ALIGN_TOP);
                website.addElement(new Paragraph(userInformation.getWebsite_portfolio(), gFunctions.normalFont));
                website.setBorder(Rectangle.NO_BORDER);
                contact.addCell(website);
            }
            PdfPCell contactAdded = new PdfPCell();
            // The contact block is fixed at 220 points whether it holds zero or four entries, so
            // the hobbies section starts at the same height.
            contactAdded.setFixedHeight(220f);
            contactAdded.addElement(contact);
            contactAdded.setBorder(Rectangle.NO_BORDER);
            left.addCell(contactAdded);
//hobbies
            PdfPTable hobbies = new PdfPTable(4);
            hobbies.setWidths(new int[]{1, 3, 1, 3});
            hobbies.setWidthPercentage(100);
            hobbies.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            hobbies.setSpacingBefore(13f);
            // With no hobbies the section is left out completely, heading included.
            if (hobbyList != null && hobbyList.size() > 0) {
                // hobbies heading
                PdfPCell hobbiesHeading = new PdfPCell();
                hobbiesHeading.setColspan(4);
                hobbiesHeading.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                Paragraph hobbiesPara = new Paragraph("HOBBIES", gFunctions.HeadingHelvetica);
                hobbiesPara.setAlignment(Paragraph.ALIGN_CENTER);
                hobbiesHeading.addElement(hobbiesPara);
                hobbiesHeading.setBorder(Rectangle.NO_BORDER);
                hobbies.addCell(hobbiesHeading);
                // max 6 hobbies
                int count = 1;
                // At most six hobbies are drawn, in list order, giving up to three rows of two.
                for (Hobby hobby : hobbyList) {
                    PdfPCell hobbyIcon = new PdfPCell();
                    // findHobbyIcon maps a hobby name to an index from 0 to 12, each paired with
                    // its own icon; any other result leaves the icon cell empty but still adds it,
                    // keeping the column count aligned.
                    if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 0) {
                        hobbyIcon.addElement(getImage(R.drawable.heart_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 1) {
                        hobbyIcon.addElement(getImage(R.drawable.cooking_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 2) {
                        hobbyIcon.addElement(getImage(R.drawable.games_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 3) {
                        hobbyIcon.addElement(getImage(R.drawable.hiking_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 4) {
                        hobbyIcon.addElement(getImage(R.drawable.movie_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 5) {
                        hobbyIcon.addElement(getImage(R.drawable.music_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 6) {
                        hobbyIcon.addElement(getImage(R.drawable.painting_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 7) {
                        hobbyIcon.addElement(getImage(R.drawable.photo_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 8) {
                        hobbyIcon.addElement(getImage(R.drawable.reading_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 9) {
                        hobbyIcon.addElement(getImage(R.drawable.sports_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 10) {
                        hobbyIcon.addElement(getImage(R.drawable.travel_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 11) {
                        hobbyIcon.addElement(getImage(R.drawable.writing_temp_5, 15, 15));
                    } else if (gFunctions.findHobbyIcon(hobby.getHobbyName()) == 12) {
                        hobbyIcon.addElement(getImage(R.drawable.gym_temp_5, 15, 15));
                    }
                    // findHobbyIcon is called again for each branch tried, so a hobby matching
                    // index 12 is looked up thirteen times.
                    hobbyIcon.setPaddingTop(17f);
                    hobbyIcon.setBorder(Rectangle.NO_BORDER);
                    hobbies.addCell(hobbyIcon);
                    PdfPCell hobbyName = new PdfPCell();
                    Paragraph hobbyNamePara = new Paragraph(hobby.getHobbyName(), gFunctions.normalFont);
                    hobbyNamePara.setAlignment(Paragraph.ALIGN_LEFT);
                    hobbyName.addElement(hobbyNamePara);
                    hobbyName.setBorder(Rectangle.NO_BORDER);
                    hobbyName.setPadding(10f);
                    hobbies.addCell(hobbyName);
                    // The counter is checked before it is incremented, so the loop stops right
                    // after the sixth hobby's two cells have been added.
                    if (count == 6) {
                        break;
                    }
                    count++;
                }
                // With an odd number of hobbies the last row has only two of its four cells, and
                // completeRow fills the remainder with default cells so the row is rendered.
                hobbies.completeRow();
                PdfPCell hobbiesAdded = new PdfPCell();
                hobbiesAdded.setColspan(2);
                hobbiesAdded.addElement(hobbies);
                hobbiesAdded.setBorder(Rectangle.NO_BORDER);
                left.addCell(hobbiesAdded);
            }
            // Completing the row forces any pending cells in the one-column left table to be laid
            // out before it is nested in the outer table.
            left.completeRow();
            pdfPTable.addCell(left);
            // right column
            PdfPTable right = new PdfPTable(1);
            right.setWidthPercentage(100);
            right.getDefaultCell().setBorder(Rectangle.NO_BORDER);
// Profile
            PdfPTable profile = new PdfPTable(4);
            profile.setWidths(new int[]{1, 2, 1, 2});
            profile.setWidthPercentage(100);
            profile.setSpacingBefore(7f);
            profile.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // The profile section appears only when the summary exists and its about text is
            // non-null and non-empty.
            if (summary != null && summary.getAbout_me() != null && !summary.getAbout_me().isEmpty()) {
                PdfPCell profileIcon = new PdfPCell(getImage(R.drawable.profile_temp5, 20, 20));
                profileIcon.setColspan(1);
                profileIcon.setPaddingTop(10f);
                profileIcon.setPaddingLeft(20);
                profileIcon.setBorder(Rectangle.NO_BORDER);
                profile.addCell(profileIcon);
                // profile heading
                PdfPCell profileHeading = new PdfPCell(getImage(R.drawable.bar_temp5, 300, 50));
                // The heading text is drawn by a cell event over the bar image; its offsets (60
                // across, 27 down from the cell's top-left) are tuned so the word sits centred on
                // the bar.
                profileHeading.setCellEvent(new WatermarkedCell("PROFILE", 60, -27, gFunctions.HeadingHelveticaYellow));
                profileHeading.setColspan(3);
                profileHeading.setBorder(Rectangle.NO_BORDER);
                profileHeading.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                profile.addCell(profileHeading);
                PdfPCell dotLine = new PdfPCell();
                dotLine.setBorder(Rectangle.NO_BORDER);
                dotLine.setPaddingLeft(23f);
                dotLine.setPaddingTop(15f);
                // The dotted-line image in the first column runs down beside the about text,
                // linking it visually to the icon above.
                dotLine.addElement(getImage(R.drawable.dot_line_temp5, 30, 70));
                profile.addCell(dotLine);
                PdfPCell about = new PdfPCell();
                about.setColspan(3);
                about.setPadding(10f);
                Paragraph aboutPara = new Paragraph(summary.getAbout_me(), gFunctions.normalFont);
                aboutPara.setAlignment(Paragraph.ALIGN_JUSTIFIED);
                about.setPaddingTop(10);
                about.setPaddingRight(10f);
                about.addElement(aboutPara);
                about.setBorder(Rectangle.NO_BORDER);
                profile.addCell(about);
                PdfPCell profileAdded = new PdfPCell();
                // A fixed 160-point height keeps the profile block the same size for short and
                // long summaries, so later sections start at the same place.
                profileAdded.setFixedHeight(160f);
                profileAdded.addElement(profile);
                profileAdded.setBorder(Rectangle.NO_BORDER);
                right.addCell(profileAdded);
            }
//education
            PdfPTable education = new PdfPTable(4);
            education.setWidths(new int[]{1, 2, 1, 2});
            education.setWidthPercentage(100);
            education.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            if (educationInfoList != null && educationInfoList.size() > 0) {
                // Sorting changes the repository's list in place, newest first by the part of the
                // completion date from character 6 onward.
                Collections.sort(educationInfoList, new Comparator<EducationInfo>() {
                    @Override
                    public int compare(EducationInfo o1, EducationInfo o2) {
                        // The comparison is lexical and case-insensitive on substring(6), with o2
                        // before o1 giving descending order; every completion date must have at
                        // least six characters or substring throws.
                        return (o2.getCompletion_date().substring(6).compareToIgnoreCase(o1.getCompletion_date().substring(6)));
                    }
                });
                PdfPCell eduIcon = new PdfPCell(getImage(R.drawable.edu_temp5, 30, 30));
                eduIcon.setColspan(1);
                eduIcon.setPaddingTop(10f);
                eduIcon.setPaddingLeft(17);
                eduIcon.setBorder(Rectangle.NO_BORDER);
                education.addCell(eduIcon);
                // education heading
                PdfPCell eduHeading = new PdfPCell(getImage(R.drawable.bar_temp5, 300, 50));
                eduHeading.setCellEvent(new WatermarkedCell("EDUCATION", 73, -27, gFunctions.HeadingHelveticaYellow));
                eduHeading.setColspan(3);
                eduHeading.setPaddingBottom(5f);
                eduHeading.setBorder(Rectangle.NO_BORDER);
                education.addCell(eduHeading);
                // max 2 eduInfos
                int pos = 1;
                // Each entry adds a dot line (1 column), a date badge (1) and degree details (2),
                // so every entry fills one full four-column row.
                for (EducationInfo eduInfo : educationInfoList) {
                    PdfPCell dotLine = new PdfPCell();
                    dotLine.setBorder(Rectangle.NO_BORDER);
                    dotLine.setPaddingLeft(25f);
                    dotLine.setPaddingTop(15f);
                    dotLine.addElement(getImage(R.drawable.dot_line_temp5, 20, 60));
                    education.addCell(dotLine);

                    PdfPCell roundedCell = new PdfPCell(getImage(R.drawable.text_bg_temp5, 60, 30));
                    // The badge label joins the first three characters of the completion date with
                    // everything from index 6; for a ten-character value "ABCDEFGHIJ" it reads
                    // "ABCGHIJ".
                    roundedCell.setCellEvent(new WatermarkedCell(eduInfo.getCompletion_date().substring(0, 3) + eduInfo.getCompletion_date().substring(6), 28, -25, gFunctions.normalFontYellow12));
                    roundedCell.setColspan(1);
                    roundedCell.setPaddingTop(15f);
                    roundedCell.setBorder(Rectangle.NO_BORDER);
                    education.addCell(roundedCell);
                    PdfPCell degreeInfo = new PdfPCell();
                    degreeInfo.addElement(new Paragraph(eduInfo.getDegree_title(), gFunctions.normalFontDarkGray));
                    // The second and third lines use the default font, unlike the title above
                    // them, and show level with subjects and institute with grade in parentheses.
                    degreeInfo.addElement(new Paragraph(eduInfo.getDegree_level() + "  (" + eduInfo.getMajor_subjects() + " )"));
                    degreeInfo.addElement(new Paragraph(eduInfo.getInstitute() + "  (" + eduInfo.getPercentageGPA() + " )"));
                    degreeInfo.setBorder(Rectangle.NO_BORDER);
                    degreeInfo.setColspan(2);
                    degreeInfo.setPaddingLeft(-20f);
                    education.addCell(degreeInfo);
                    // Only the first two entries after sorting are shown; pos is checked before it
                    // is incremented.
                    if (pos == 2)
                        break;
                    pos++;
                }
                // Each education entry already fills a whole row, so this only matters if the
                // cells ever stop summing to four.
                education.completeRow();
                right.addCell(education);
            }
//experience
            PdfPTable workExperience = new PdfPTable(4);
            workExperience.setWidths(new int[]{1, 2, 1, 2});
            workExperience.setWidthPercentage(100);
            workExperience.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            workExperience.setSpacingBefore(10f);
            if (workExperienceList != null && workExperienceList.size() > 0) {
                // toDate comparator
                Collections.sort(workExperienceList, new Comparator<WorkExperience>() {
                    @Override
                    public int compare(WorkExperience o1, WorkExperience o2) {
                        // Entries are ordered by the tail of the end date (from index 6), compared
                        // as text in descending order; an end date shorter than six characters
                        // throws here.
                        return (o2.getDurationTo().substring(6).compareToIgnoreCase(o1.getDurationTo().substring(6)));
                    }
                });
                PdfPCell workIcon = new PdfPCell(getImage(R.drawable.exp_temp5, 20, 20));
                workIcon.setColspan(1);
                workIcon.setPaddingTop(10f);
                workIcon.setPaddingLeft(18);
                workIcon.setBorder(Rectangle.NO_BORDER);
                workExperience.addCell(workIcon);
                // experience heading
                PdfPCell expHeading = new PdfPCell(getImage(R.drawable.bar_temp5, 300, 50));
                expHeading.setCellEvent(new WatermarkedCell("WORK EXPERIENCE", 100, -27, gFunctions.HeadingHelveticaYellow));
                expHeading.setColspan(3);
                expHeading.setPaddingBottom(5f);
                expHeading.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                expHeading.setBorder(Rectangle.NO_BORDER);
                workExperience.addCell(expHeading);
                // max 3 exps
                int count = 1;
                // Each entry adds dot line, duration and a two-column detail cell, one full row
                // per experience, for at most three experiences.
                for (WorkExperience workExp : workExperienceList) {
                    PdfPCell dotLine = new PdfPCell(getImage(R.drawable.dot_line_temp5, 20, 40));
                    dotLine.setBorder(Rectangle.NO_BORDER);
                    dotLine.setPaddingTop(7f);
                    dotLine.setPaddingLeft(25f);
                    dotLine.setColspan(1);
                    workExperience.addCell(dotLine);
                    PdfPCell duration = new PdfPCell();
                    // The range combines each date's first three characters with its part from
                    // index 6, joined by a dash, so both dates must be at least six characters
                    // long.
                    duration.addElement(new Paragraph(workExp.getDurationFrom().substring(0, 3) + workExp.getDurationFrom().substring(6) + "-" + workExp.getDurationTo().substring(0, 3) + workExp.getDurationTo().substring(6), gFunctions.normalFontYellow12));
                    duration.setColspan(1);
                    duration.setPaddingTop(15f);
                    duration.setBorder(Rectangle.NO_BORDER);
                    workExperience.addCell(duration);
                    PdfPCell details = new PdfPCell();
                    details.setColspan(2);
                    details.addElement(new Paragraph(workExp.getDesignation() + " , " + workExp.getCompany(), gFunctions.normalFontDarkGray));
                    details.addElement(new Paragraph(workExp.getCityName() + " - " + workExp.getCountry()));
                    details.setBorder(Rectangle.NO_BORDER);
                    workExperience.addCell(details);
                    // The counter stops the loop after the third entry, the newest three by end
                    // date.
                    if (count == 3)
                        break;
                    count++;
                }
                right.addCell(workExperience);
            }
//skill
            PdfPTable skill = new PdfPTable(4);
            skill.setWidths(new int[]{1, 2, 1, 2});
            skill.setWidthPercentage(100);
            skill.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            skill.setSpacingBefore(5f);
            if (skillList != null && skillList.size() > 0) {
                PdfPCell skillIcon = new PdfPCell(getImage(R.drawable.skills_temp5, 20, 20));
                skillIcon.setColspan(1);
                skillIcon.setPaddingTop(10f);
                skillIcon.setPaddingLeft(18);
                skillIcon.setBorder(Rectangle.NO_BORDER);
                skill.addCell(skillIcon);
                // skill heading
                PdfPCell skillHeading = new PdfPCell(getImage(R.drawable.bar_temp5, 300, 50));
                skillHeading.setCellEvent(new WatermarkedCell("SKILLS", 50, -28, gFunctions.HeadingHelveticaYellow));
                skillHeading.setColspan(3);
                skillHeading.setPaddingBottom(5f);
                skillHeading.setBorder(Rectangle.NO_BORDER);
                skillHeading.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                skill.addCell(skillHeading);
                // max 4 skills
                int count = 1;
                // At most four skills are drawn, in the stored order, since this list is not
                // sorted.
                for (Skill s : skillList) {
                    PdfPCell scale = new PdfPCell();
                    // The stored scale text is parsed on each comparison; levels 1 to 5 choose
                    // progress images from 20% to 100%, any other number leaves the cell empty,
                    // and non-numeric text raises NumberFormatException, which reaches createPdf's
                    // catch.
                    if (Integer.valueOf(s.getSkillScale()) == 1) {
                        scale.addElement(getImage(R.drawable.prog20_temp5, 40, 40));
                    } else if (Integer.valueOf(s.getSkillScale()) == 2) {
                        scale.addElement(getImage(R.drawable.prog40_temp5, 40, 40));
                    } else if (Integer.valueOf(s.getSkillScale()) == 3) {
                        scale.addElement(getImage(R.drawable.prog60_temp5, 40, 40));
                    } else if (Integer.valueOf(s.getSkillScale()) == 4) {
                        scale.addElement(getImage(R.drawable.prog80_temp5, 40, 40));
                    } else if (Integer.valueOf(s.getSkillScale()) == 5) {
                        scale.addElement(getImage(R.drawable.prog100_temp5, 40, 40));
                    }
                    scale.setPaddingTop(5f);
                    scale.setPaddingLeft(20f);
                    scale.setBorder(Rectangle.NO_BORDER);
                    skill.addCell(scale);
                    PdfPCell name = new PdfPCell();
                    name.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    name.addElement(new Paragraph(s.getSkillName(), gFunctions.normalFont));
                    name.setBorder(Rectangle.NO_BORDER);
                    name.setPaddingLeft(15f);
                    name.setPaddingTop(5f);
                    skill.addCell(name);
                    // Stops after the fourth skill; with an odd count completeRow below pads the
                    // last row.
                    if (count == 4)
                        break;
                    count++;
                }
                // Pads a row holding only one skill (two of four cells) so it is still drawn.
                skill.completeRow();
                PdfPCell skillAdded = new PdfPCell();
                skillAdded.addElement(skill);
                skillAdded.setBorder(Rectangle.NO_BORDER);
                right.addCell(skillAdded);
                right.completeRow();
            }
            // Ensures the one-column right table is finished before being placed in the outer
            // table's second cell.
            right.completeRow();
            //completed right table, now add it to content table pos 1
            pdfPTable.addCell(right);
        } catch (IOException e) {
            // IOException from bitmap loading or image parsing is wrapped so addContent declares
            // only DocumentException.
            throw new DocumentException(e);
        }
        // Completes the outer two-cell row before the table is returned for adding to the
        // document.
        pdfPTable.completeRow();
        return pdfPTable;
    }

    // draws text over a cell
    class WatermarkedCell implements PdfPCellEvent {
        /**
         * Text to draw, horizontal and vertical offsets in points from the cell's top-left corner,
         * and the font used.
         */
        String watermark;
        int x;
        int y;
        Font font;

        /**
         * Used as a cell event so the label is drawn after the cell is laid out, when its final
         * position on the page is known.
         */
        public WatermarkedCell(String watermark, int x, int y, Font font) {
            this.watermark = watermark;
            this.x = x;
            this.font = font;
            this.y = y;
        }

        @Override
        public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
            // Draws on the text canvas, which lies above the cell's background and images,
            // centring the phrase at left+x and top+y with no rotation; a negative y moves it
            // below the top edge, for example 27 points down for the section headings.
            ColumnText.showTextAligned(canvases[PdfPTable.TEXTCANVAS],
                    Element.ALIGN_CENTER,
                    new Phrase(watermark, font),
                    (position.getLeft() + x),
                    (position.getTop() + y), 0
            );
        }
    }

    /**
     * Decodes a drawable resource, re-encodes it as PNG and scales it to fit within width by
     * height points while keeping its aspect ratio; on BadElementException or IOException it
     * prints the error and returns null.
     */
    public Image getImage(int drawableResId, int width, int height) {
        Image image = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), drawableResId);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            image = Image.getInstance(stream.toByteArray());
            // scaleToFit keeps the proportions, so an icon asked for at 50 by 25 may end up
            // smaller in one dimension.
            image.scaleToFit(width, height);
        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }
        return image;
    }


    /**
     * Page event that paints the background image across every finished page.
     */
    class BgImageEventHelper extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                // Decoded with sampling aimed at 595 by 842, the A4 size in points, which avoids
                // holding a full-resolution bitmap; it is decoded again on every page end.
                Bitmap bitmap = gFunctions.decodeSampledBitmapFromResource(mContext.getResources(), R.drawable.bg_temp5, 595, 842);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image image = Image.getInstance(stream.toByteArray());
                float width = document.getPageSize().getWidth();
                float height = document.getPageSize().getHeight();
                // Drawing on the direct content under puts the image beneath everything added to
                // the page, and the matrix stretches it to the full page width and height from the
                // bottom-left corner.
                writer.getDirectContentUnder().addImage(image, width, 0, 0, height, 0, 0);
            } catch (Exception e) {
                // A failure here only drops the background; page rendering continues.
                e.printStackTrace();
            }
        }
    }
}
