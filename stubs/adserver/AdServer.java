// A stand-in for the SDK's ad server, written for this project: it serves the files of one
// folder, so that tests and the README's example have a server to ask.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;

/**
 * Answers a request path with the JSON file of that name ("/tcad?app=x" gets tcad.json; the
 * query is ignored), and any other path with the file of that name as it is; 404 when missing.
 */
public class AdServer implements HttpHandler {
    final File folder;

    AdServer(File folder) {
        this.folder = folder;
    }

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new AdServer(folder));
        server.start();
        return server;
    }

    /**
     * java -cp target/classes adserver.AdServer folder [port]; the port defaults to 8765.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        start(new File(args[0]), port);
        System.out.println("serving " + args[0] + " on http://localhost:" + port + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(folder, name + ".json");
        if (!file.isFile()) file = new File(folder, name);
        try {
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.getName().endsWith(".json")) type = "application/json";
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
