/*
 * A plain stand-in for the game's server, which is not part of this project. It listens on loopback
 * at the port of the setting jqkpro.port (8888 by default), accepts clients, prints what each sends
 * and sends each client one line naming it. Start it with: java stubs/GameServer.java
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {

    public static void main(String[] args) throws IOException {
        try (ServerSocket server = new ServerSocket(Integer.getInteger("jqkpro.port", 8888), 50, InetAddress.getLoopbackAddress())) {
            System.out.println("GameServer listening on " + server.getLocalSocketAddress());
            for (int n = 1; ; n++) {
                Socket client = server.accept();
                String name = "client " + n;
                System.out.println(name + " connected from " + client.getRemoteSocketAddress());
                new Thread(() -> serve(client, name)).start();
            }
        }
    }

    static void serve(Socket client, String name) {
        try (client) {
            new PrintWriter(client.getOutputStream(), true).println("GameServer: you are " + name);
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
            for (String line; (line = in.readLine()) != null; ) {
                System.out.println(name + ": " + line);
            }
        } catch (IOException e) {
            System.out.println(name + ": " + e.getMessage());
        }
        System.out.println(name + " disconnected");
    }
}
