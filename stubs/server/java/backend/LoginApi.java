// Part of the backend stand-in (see StandInServer): the endpoints of the app's login API family.
package backend;

final class LoginApi {
    static void install(StandInServer s) {
    }
}
