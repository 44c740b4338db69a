// Part of the backend stand-in (see StandInServer): the endpoints of the app's mime API family.
package backend;

final class MimeApi {
    static void install(StandInServer s) {
    }
}
