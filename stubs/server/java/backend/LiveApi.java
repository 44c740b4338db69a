// Part of the backend stand-in (see StandInServer): the endpoints of the app's live API family.
package backend;

final class LiveApi {
    static void install(StandInServer s) {
    }
}
