// Part of the backend stand-in (see StandInServer): the endpoints of the app's micvedio API family.
package backend;

final class MicvedioApi {
    static void install(StandInServer s) {
    }
}
