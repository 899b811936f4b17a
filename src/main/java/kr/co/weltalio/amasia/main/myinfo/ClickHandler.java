/*
 * Routes clicks from the description screen to the matching action. Either confirm button trims
 * the edit text and runs the restrict-word check through the activity's use case. The clear button
 * empties the field, and any other view closes the activity. When the check returns true, a
 * warning toast is shown and nothing is saved; when it returns false, the word goes to the
 * activity's checkWord. Errors from the check give no feedback.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;
import android.widget.Toast;

import app.usecase.RestrictWordCheckUseCase;
import app.usecase.Result;

import com.honey.yeobo.R;

import kotlin.Unit;

class ClickHandler implements View.OnClickListener {
    final DescriptionActivity activity;

    ClickHandler(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok
                || v.getId() == R.id.description_ok_btn) {
            String word = activity.descriptionEdit.getText().toString().trim();
            activity.statusUpdater.executeWith(new RestrictWordCheckUseCase.RestrictWordRequest(word),
                    result -> checkWordRequest(word, result));
        } else if (v.getId() == R.id.description_x_button) {
            activity.descriptionEdit.setText("");
        } else {
            activity.finish();
        }
    }


    private Unit checkWordRequest(String word, Result<? extends Exception, ? extends Boolean> booleanResult) {
        // fold calls exactly one of the two lambdas, and the null return satisfies the Kotlin Unit
        // callback type.
        booleanResult.fold(Exception -> ignoreError(Exception), isUsable -> handleWordCheck(word, isUsable));
        return null;
    }

    private Object handleWordCheck(String word, Boolean isUsable) {
        if (isUsable) {
            Toast.makeText(activity, activity.getString(R.string.restrict_word_warning), Toast.LENGTH_LONG).show();
        } else {
            activity.checkWord(word);
        }
        return null;
    }

    private static Object ignoreError(Exception e) {
        return null;
    }
}
