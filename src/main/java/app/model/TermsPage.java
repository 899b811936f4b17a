package app.model;

import app.config.ApiUrls;

/**
 * The terms pages the app opens in its web view. The title is the page's name; the URL follows the
 * current language (ApiUrls).
 */
public enum TermsPage {
    이용약관,
    개인정보_처리방법,
    위치정보,
    마케팅,
    청소년보호,
    개인정보_수집동의,
    개인정보_수집동의_선택;

    public String getTitle() {
        return name().replace('_', ' ');
    }

    public String getUrl() {
        switch (this) {
            case 개인정보_처리방법:
                return ApiUrls.INSTANCE.getTermsPrivacyUrl();
            case 위치정보:
                return ApiUrls.INSTANCE.getTermsLocationUrl();
            case 마케팅:
                return ApiUrls.INSTANCE.getTermsMarketingUrl();
            case 청소년보호:
                return ApiUrls.INSTANCE.getTermsYouthUrl();
            case 개인정보_수집동의:
            case 개인정보_수집동의_선택:
                return ApiUrls.INSTANCE.getTermsCollectionUrl();
            case 이용약관:
            default:
                return ApiUrls.INSTANCE.getTermsServiceUrl();
        }
    }
}
