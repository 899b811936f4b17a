package kr.co.weltalio.amasia.model;

import com.weltalio.model.VoiceGreetingMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The signup form, filled screen by screen and posted as the request body of the certcode and
 * signup calls (the server's verify call answers with the same shape). Transient fields stay on
 * the device.
 */
public class SignupUserModel implements Serializable {
    public String userId;
    public String password;
    public String nickname;
    public String email;
    public String inviteCode;
    public String age;
    /** The app access key, added to the sign-up request before it is sent. */
    public String access;
    public String gender;
    public String phone;
    public String countryCode;
    public String country;
    public String province;
    public String city;
    public String preferences;
    public String greetingMessage;
    public String bgImages;

    public String certcode;
    public String checkCode;
    public String realCheckCode;
    public String emailCertcode;
    public String emailCheckCode;
    public boolean isCert = true;
    public boolean isFromPhoneChange;

    public String deviceToken;
    public String deviceId;
    public String deviceInfo;
    public boolean marketingAgreement;
    public String app;
    public String platform;

    public transient List<String> bgImageList = new ArrayList<>();
    public transient VoiceGreetingMessage voiceGreetingMessage;
}
