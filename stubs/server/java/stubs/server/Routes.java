/*
 * The paths the stand-in server answers (part of the stand-in for the app's server; see
 * StandInServer). Each entry names what the app's call does with the records.
 */
package stubs.server;

final class Routes {
    private Routes() {
    }

    static void install(StandInServer s) {
        // start: system configuration, countries, languages
        s.on("GET api/sys/loadAppSysConfig", r -> s.records("appSysConfig").get(0));
        s.on("GET api/sys/listOfCountries", r -> s.records("country"));
        s.on("GET api/sys/listOfLanguage", r -> s.records("language"));
    }
}
