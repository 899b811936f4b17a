/*
 * Holds the seven named views of the activity_record_voice_profile layout under a ConstraintLayout
 * root, including a LovetingWhiteHeader and a DefaultButton from the imported common UI package.
 * Every creation path goes through bind: the one-argument inflate delegates to the three-argument
 * one, which inflates, optionally attaches, and then binds. bind finds the two explanation text
 * views, the header, the play and redo image views, the status text view and the submit button in
 * that order. It throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

/**
 * Binding for the activity_record_voice_profile layout.
 */
public final class RecordVoiceProfileBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout root;

   /**
    * Bound from R.id.explainTextView01; secondExplainTextView comes from explainTextView02, and
    * playButton, redoButton and submitButton come from playBtn, redoBtn and submitBtn.
    */
   @NonNull
   public final TextView firstExplainTextView;

   @NonNull
   public final TextView secondExplainTextView;

   @NonNull
   public final LovetingWhiteHeader header;

   @NonNull
   public final ImageView playButton;

   @NonNull
   public final ImageView redoButton;

   @NonNull
   public final TextView statusTextView;

   @NonNull
   public final DefaultButton submitButton;

   private RecordVoiceProfileBinding(@NonNull ConstraintLayout root,
       @NonNull TextView firstExplainTextView, @NonNull TextView secondExplainTextView,
       @NonNull LovetingWhiteHeader header, @NonNull ImageView playButton,
       @NonNull ImageView redoButton, @NonNull TextView statusTextView,
       @NonNull DefaultButton submitButton) {
     this.root = root;
     this.firstExplainTextView = firstExplainTextView;
     this.secondExplainTextView = secondExplainTextView;
     this.header = header;
     this.playButton = playButton;
     this.redoButton = redoButton;
     this.statusTextView = statusTextView;
     this.submitButton = submitButton;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static RecordVoiceProfileBinding bind(@NonNull View rootView) {
     int id;
     // Because id is reassigned just before each search, its value when the block breaks is the ID
     // that failed. Example: a layout with both explanation views but no header breaks at the
     // third step, so the message names R.id.header and the four later views are never searched.
     missingId: {
       id = R.id.explainTextView01;
       TextView firstExplainTextView = ViewBindings.findChildViewById(rootView, id);
       if (firstExplainTextView == null) {
         break missingId;
       }

       id = R.id.explainTextView02;
       TextView secondExplainTextView = ViewBindings.findChildViewById(rootView, id);
       if (secondExplainTextView == null) {
         break missingId;
       }

       id = R.id.header;
       LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
       if (header == null) {
         break missingId;
       }

       id = R.id.playBtn;
       ImageView playButton = ViewBindings.findChildViewById(rootView, id);
       if (playButton == null) {
         break missingId;
       }

       id = R.id.redoBtn;
       ImageView redoButton = ViewBindings.findChildViewById(rootView, id);
       if (redoButton == null) {
         break missingId;
       }

       id = R.id.statusTextView;
       TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
       if (statusTextView == null) {
         break missingId;
       }

       id = R.id.submitBtn;
       DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
       if (submitButton == null) {
         break missingId;
       }

       // The root is cast to ConstraintLayout only after every child was found, so a missing child
       // is reported before any root type mismatch.
       return new RecordVoiceProfileBinding((ConstraintLayout) rootView, firstExplainTextView,
           secondExplainTextView, header, playButton, redoButton, statusTextView, submitButton);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static RecordVoiceProfileBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RecordVoiceProfileBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false, so the call returns the layout root rather than the parent;
     // attaching separately keeps bind working on the layout root in both cases.
     View root = inflater.inflate(R.layout.activity_record_voice_profile, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
 }
