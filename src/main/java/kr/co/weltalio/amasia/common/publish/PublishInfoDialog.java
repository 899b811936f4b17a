/*
 * Small dialog telling the user that a publisher subscription started, started free, was extended
 * or expired. The caller passes a type constant and one or more user ids, and onCreate sets up a
 * transparent untitled window, binds the views and calls populateViews. For START, FREE_START and
 * EXTEND the nicknames come from GlobalUserPool and the first id's image is shown. EXPIRED instead
 * fetches the first user from the server, caches it in the pool and fills the text once the reply
 * arrives.
 */
package kr.co.weltalio.amasia.common.publish;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.Grade;

import retrofit2.Response;

public class PublishInfoDialog extends Dialog {

  @BindView(R.id.info_textview)
  TextView infoTextView;
  @BindView(R.id.title_textview)
  TextView titleTextView;
  @BindView(R.id.grade_imageview)
  GradeImageView gradeImageView;

  /**
   * One of START, FREE_START, EXTEND or EXPIRED; any other value leaves the title and text empty.
   */
  private int type;
  // number of users varies depending on type.
  private String[] userIds;

  /**
   * The ids must be non-empty, because populateViews reads userIds[0] for every type.
   */
  public PublishInfoDialog(Context context, int type, String... userIds) {
    super(context);
    this.type = type;
    this.userIds = userIds;
  }

  /**
   * The generated binding attaches this to the ok_btn view; closing the dialog is its only action.
   */
  @OnClick
  void onClickOk() {
    dismiss();
  }

  private void populateViews() {

    if (this.type == EXPIRED) {
      loadUserInfo();
      return;
    }

    // Nicknames are joined with a comma after each one and the last comma is trimmed, so nicknames
    // A and B give "A,B"; every id must already be in GlobalUserPool.
    String nicknames = "";
    for (String uid : userIds) {
      nicknames += GlobalUserPool.getInstance().get(uid).getNickname();
      nicknames += ",";
    }
    nicknames = nicknames.substring(0, nicknames.length() - 1);

    String title = "";
    String info = "";
    switch (type) {
      case START:
        title = getContext().getString(R.string.publish_dialog_title_start);
        info = String.format(getContext().getString(R.string.publish_dialog_start), nicknames, nicknames);
        break;
      case FREE_START:
        title = getContext().getString(R.string.publish_dialog_title_start_free);
        info = String.format(getContext().getString(R.string.publish_dialog_start_free), nicknames);
        break;
      case EXTEND:
        title = getContext().getString(R.string.publish_dialog_title_extended);
        info = String.format(getContext().getString(R.string.publish_dialog_extended), nicknames);
        break;
    }

    titleTextView.setText(title);
    infoTextView.setText(info);
    gradeImageView.showGrade(GlobalUserPool.getInstance().get(userIds[0]).getImageUrl(), Grade.GRADE_PUBLISHER);
  }

  private void loadUserInfo() {
    ApiClient.instance.getApi().userInfo(userIds[0]).enqueue(new ApiCallback() {
      @Override
      public void onResponse(Response response) {
        AMResponse amResponse = (AMResponse) response.body();
        GlobalUserPool.getInstance().put(userIds[0], (UserModel) amResponse.data);
        titleTextView.setText(getContext().getString(R.string.publish_dialog_title_expired));
        // The message shows the fetched nickname and the number of ids passed in, not only the
        // first one.
        infoTextView.setText(String.format(getContext().getString(R.string.publish_dialog_expired), ((UserModel) amResponse.data).getNickname(), userIds.length));
        gradeImageView.showGrade(((UserModel) amResponse.data).getImageUrl(), Grade.GRADE_PUBLISHER);
      }

      @Override
      public void onFailure(Throwable t) {
        // A failed fetch closes the dialog instead of leaving it open with empty text.
        Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
        dismiss();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // requestWindowFeature has to come before setContentView; binding follows the layout, and
    // populateViews runs only once the fields are bound.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setContentView(R.layout.dialog_publish_info);
    ButterKnife.bind(this);

    populateViews();
  }

  /**
   * The values are not in declaration order (EXTEND is 3, EXPIRED is 2), so callers pass the
   * names.
   */
  public static final int START = 0;
  public static final int FREE_START = 1;
  public static final int EXTEND = 3;
  public static final int EXPIRED = 2;
}
