/*
 * Static setters that assign the activity's injected AppPrefs and CertGuideUrlUseCase fields
 * directly, reaching them through package access.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import app.pref.AppPrefs;
import app.usecase.CertGuideUrlUseCase;

import inject.ActivityInjector;

public abstract class PinManagementInjector implements ActivityInjector {

  public static void injectHelper(PinManagementActivity target, AppPrefs helper) {
    target.helper = helper;
  }

  public static void injectGateway(PinManagementActivity target, CertGuideUrlUseCase gateway) {
    target.gateway = gateway;
  }
}
