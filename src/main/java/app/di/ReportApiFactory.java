/*
 * Exposes only a static method that maps a ReportApiImpl to a ReportApi through AppModule. The
 * class is abstract and has no get().
 */
package app.di;

import app.chat.ReportApi;
import app.chat.ReportApi.ReportApiImpl;
import javax.inject.Provider;
import preconditions.Checks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ReportApiFactory implements Provider {
  public static ReportApi provideReportApi(AppModule instance, ReportApiImpl impl) {
    return Checks.checkNotNullFromProvides(instance.provideReportApi(impl));
  }
}
