/*
 * Gives typed access to the views of activity_login, whose root is a ConstraintLayout. The inflate
 * overloads build the tree without attaching it, add it to a parent only on request, and then call
 * bind. bind checks the eleven ids one at a time and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 * Field names follow Java style, while bind uses the layout's own ids, such as bt_delete_id and
 * login_password.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class LoginActivityBinding implements ViewBinding {
    
    /**
     * The root passed to bind. It is private, and getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout root;
    
    @NonNull
    public final ImageButton deleteIdButton;
    
    @NonNull
    public final ImageButton deletePwdButton;
    
    /**
     * Must be a LovetingWhiteHeader or a subclass. Another class under R.id.header makes the
     * assignment in bind throw a ClassCastException.
     */
    @NonNull
    public final LovetingWhiteHeader header;
    
    @NonNull
    public final LinearLayout loginInfoLayout;
    
    @NonNull
    public final TextView inputIdErrorTextView;
    
    @NonNull
    public final TextView inputPasswordErrorTextView;
    
    /**
     * Typed as DefaultButton, so the view under R.id.login_button must be that class. bind checks
     * only that it exists, not what state it is in.
     */
    @NonNull
    public final DefaultButton loginButton;
    
    @NonNull
    public final TextView loginFindPwdTextView;
    
    /**
     * The login id and password inputs are separate EditText lookups. Both must exist, and each is
     * found independently of its error TextView.
     */
    @NonNull
    public final EditText loginIdEditText;
    
    @NonNull
    public final EditText loginPasswordEditText;
    
    /**
     * A CheckBox under R.id.password_show_pwd_checkBox. This class only holds the reference and
     * does not tie the box to the password field.
     */
    @NonNull
    public final CheckBox passwordShowCheckBox;
    
    private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton
                                deleteIdButton, @NonNull ImageButton deletePwdButton,
                                @NonNull LovetingWhiteHeader header, @NonNull
                                LinearLayout loginInfoLayout, @NonNull TextView
                                inputIdErrorTextView, @NonNull TextView
                                inputPasswordErrorTextView, @NonNull DefaultButton
                                loginButton, @NonNull TextView loginFindPwdTextView,
                                @NonNull EditText loginIdEditText, @NonNull
                                EditText loginPasswordEditText, @NonNull CheckBox
                                passwordShowCheckBox) {
        this.root = rootView;
        this.deleteIdButton = deleteIdButton;
        this.deletePwdButton = deletePwdButton;
        this.header = header;
        this.loginInfoLayout = loginInfoLayout;
        this.inputIdErrorTextView = inputIdErrorTextView;
        this.inputPasswordErrorTextView = inputPasswordErrorTextView;
        this.loginButton = loginButton;
        this.loginFindPwdTextView = loginFindPwdTextView;
        this.loginIdEditText = loginIdEditText;
        this.loginPasswordEditText = loginPasswordEditText;
        this.passwordShowCheckBox = passwordShowCheckBox;
    }

    /**
     * Returns the ConstraintLayout root, the view an activity would set as its content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses a null parent and false, so the inflated tree is not attached to anything. This suits
     * code that sets the root as content afterwards.
     */
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to inflate whatever the caller asked, so the returned view is the layout root
     * and never the parent. With attachToParent true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Adding the root here, instead of letting inflate attach it, keeps the value handed to
        // bind equal to the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind any view containing these ids. ViewBindings.findChildViewById searches below
     * rootView, so an id placed on rootView itself would not be found.
     */
    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Any failed lookup breaks out with id still holding that resource. Reaching the code
        // after the block therefore always means a required view is absent.
        missingId: {
            id = R.id.bt_delete_id;
            ImageButton deleteIdButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteIdButton == null) {
                break missingId;
            }

            id = R.id.bt_delete_pwd;
            ImageButton deletePwdButton = ViewBindings.findChildViewById(rootView, id);
            if (deletePwdButton == null) {
                break missingId;
            }

            id = R.id.header;
            LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.id_login_info;
            LinearLayout loginInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginInfoLayout == null) {
                break missingId;
            }

            id = R.id.inputIdErrorTextView;
            TextView inputIdErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (inputIdErrorTextView == null) {
                break missingId;
            }

            id = R.id.inputPasswordErrorTextView;
            TextView inputPasswordErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (inputPasswordErrorTextView == null) {
                break missingId;
            }

            id = R.id.login_button;
            DefaultButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.login_find_pwd;
            TextView loginFindPwdTextView = ViewBindings.findChildViewById(rootView, id);
            if (loginFindPwdTextView == null) {
                break missingId;
            }

            id = R.id.login_id;
            EditText loginIdEditText = ViewBindings.findChildViewById(rootView, id);
            if (loginIdEditText == null) {
                break missingId;
            }

            id = R.id.login_password;
            EditText loginPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (loginPasswordEditText == null) {
                break missingId;
            }

            id = R.id.password_show_pwd_checkBox;
            CheckBox passwordShowCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (passwordShowCheckBox == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout. A different root class throws a
            // ClassCastException even though every child lookup succeeded.
            return new LoginActivityBinding((ConstraintLayout) rootView, deleteIdButton, deletePwdButton,
                    header, loginInfoLayout, inputIdErrorTextView, inputPasswordErrorTextView,
                    loginButton, loginFindPwdTextView, loginIdEditText, loginPasswordEditText,
                    passwordShowCheckBox);
        }
        // Converts the integer id to its resource name, so the error names the view that is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
