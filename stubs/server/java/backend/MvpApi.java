// Part of the backend stand-in (see StandInServer): the endpoints of the app's mvp API family.
package backend;

final class MvpApi {
    static void install(StandInServer s) {
    }
}
