/*
 * Connects PublishActivity's annotated fields to the views of a given layout and clears them
 * again. The constructor fills each field by id, and findRequiredViewAsType throws if a view is
 * missing or has another type, naming the field in the message. unbind sets every field and the
 * stored target to null. A second call to unbind throws, because target is already null.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

import kr.co.weltalio.amasia.ui.GradeImageView;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private PublishActivity target;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    target.days30TextView = Utils.findRequiredViewAsType(source, R.id.days30textview, "field 'days30TextView'", TextView.class);
    target.days90TextView = Utils.findRequiredViewAsType(source, R.id.days90textview, "field 'days90TextView'", TextView.class);
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", GradeImageView.class);
    target.nicknameTextview = Utils.findRequiredViewAsType(source, R.id.nickname_textview, "field 'nicknameTextview'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'ageTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
    target.fancountTextView = Utils.findRequiredViewAsType(source, R.id.fancount_textview, "field 'fancountTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // Guards against unbinding twice; the field is nulled right after this check so that any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.days30TextView = null;
    target.days90TextView = null;
    target.gradeImageView = null;
    target.nicknameTextview = null;
    target.ageTextView = null;
    target.locationTextView = null;
    target.fancountTextView = null;
    target.webView = null;
    target.header = null;
  }
}
