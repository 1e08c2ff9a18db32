package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SummaryRepository;

import java.util.ArrayList;

public class SummaryDialogFragment extends DialogFragment {

    private final int REQUEST_CODE_INPUT_SPEECH = 100;

    private EditText etSummary, etObjective, etAboutMe;
    private EditText etSpeech;
    private SummaryRepository summaryRepository;
    private Summary mSummary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary_dialog, container, false);

        etSummary = view.findViewById(R.id.etSummary);
        etObjective = view.findViewById(R.id.etObjective);
        etAboutMe = view.findViewById(R.id.etAboutMe);
        etSpeech = etSummary;

        summaryRepository = new SummaryRepository(getActivity());
        mSummary = summaryRepository.getSummaryByUserId();
        if (mSummary == null) {
            mSummary = new Summary("", "", "", "");
        }
        etSummary.setText(mSummary.getMSummary());
        etObjective.setText(mSummary.getObjective());
        etAboutMe.setText(mSummary.getAbout_me());

        Button btnSpeak = view.findViewById(R.id.btnSpeakSummary);
        Button btnSave = view.findViewById(R.id.btnSaveSummary);
        Button btnClose = view.findViewById(R.id.btnCloseSummary);

        btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the recognized text goes into the field being written
                if (etObjective.hasFocus()) {
                    etSpeech = etObjective;
                } else if (etAboutMe.hasFocus()) {
                    etSpeech = etAboutMe;
                } else {
                    etSpeech = etSummary;
                }

                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now");
                try {
                    // Home receives the result and hands it to onActivityResult below
                    getActivity().startActivityForResult(intent, REQUEST_CODE_INPUT_SPEECH);
                } catch (ActivityNotFoundException e) {
                    gFunctions.showToast(getActivity(), "Speech recognition is not supported");
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etSummary.getText().toString().trim().isEmpty()) {
                    etSummary.setError(getString(R.string.required_string));
                    return;
                }
                // insert replaces the stored summary; the prefilled one keeps its id
                mSummary.setMSummary(etSummary.getText().toString());
                mSummary.setObjective(etObjective.getText().toString());
                mSummary.setAbout_me(etAboutMe.getText().toString());
                summaryRepository.insert(mSummary);
                gFunctions.showToast(getActivity(), "Information Saved Successfully");
                dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INPUT_SPEECH && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null && !result.isEmpty()) {
                etSpeech.append(etSpeech.length() == 0 ? result.get(0) : " " + result.get(0));
            }
        }
    }
}
