/*
 * The start command's host (a stand-in for the phone; see Phone): starts the stand-in server and
 * the app from its launcher, performs the steps given in -Dsteps, then prints the texts on the
 * screen and writes a PNG of it (-Dpng, default target/screen.png). Steps are separated by ';':
 *   tap:TEXT      tap what shows TEXT          id:NAME         tap the view with that id
 *   type:NAME=VAL type VAL into field NAME     sms:NAME        type the SMS code the server sent last
 *   wait:MS       let MS milliseconds pass     back            press back
 * Run: mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="tap:同意"
 */
package stubs.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppHost {
    @Test
    public void run() throws Exception {
        Phone phone = Phone.boot();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "tap": phone.tap(arg); break;
                case "id": phone.tapId(arg); break;
                case "type": phone.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "sms": phone.type(arg, phone.server.codeFor(phone.server.lastPhone())); break;
                case "wait": phone.wait(Integer.parseInt(arg)); break;
                case "back": phone.back(); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
        }
        System.out.println("==== screen: " + (phone.top() == null ? "(app closed)" : phone.top().getClass().getName()));
        if (phone.top() != null) {
            System.out.println(phone.screenText());
            if (phone.toast() != null) {
                System.out.println("---- last toast: " + phone.toast());
            }
            File png = phone.screenshot(new File(System.getProperty("png", "target/screen.png")));
            System.out.println("==== picture: " + png.getAbsolutePath());
        }
        phone.shutdown();
    }
}
