package com.telnero.caizhidao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

/**
 * The backend stand-in (stubs/server/Backend.java) for the tests and the start driver: one process
 * per test JVM, answering from a copy of its data that a test may change, with the app pointed at
 * it through the api.base.url setting.
 */
public final class StandIn {
    private static final Path DATA = Paths.get("stubs/server/data");
    private static Path copy;
    private static String base;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private StandIn() {
    }

    /**
     * Starts the stand-in once, on its own data, and points the app at it; returns its base URL.
     */
    public static synchronized String start() throws IOException {
        if (base == null) {
            copy = Files.createTempDirectory("stand-in-data");
            reset();
            Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "stubs/server/Backend.java", "0", copy.toString()).redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = out.readLine()) != null && !line.startsWith("listening on ")) {
                System.out.println(line);
            }
            if (line == null) {
                throw new IOException("the backend stand-in did not start");
            }
            base = line.substring("listening on ".length());
            Thread log = new Thread(() -> {
                try {
                    for (String request; (request = out.readLine()) != null; ) {
                        requests.add(request);
                    }
                } catch (IOException ignored) {
                }
            });
            log.setDaemon(true);
            log.start();
        }
        System.setProperty("api.base.url", base);
        return base;
    }

    /**
     * Makes the stand-in answer a POST to path with json until the next reset().
     */
    public static void answer(String path, String json) throws IOException {
        Path file = copy.resolve(path + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Puts back the stand-in's own data and forgets the requests seen so far.
     */
    public static void reset() throws IOException {
        try (Stream<Path> files = Files.walk(copy)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(file)) {
                    Files.delete(file);
                }
            }
        }
        try (Stream<Path> files = Files.walk(DATA)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = copy.resolve(DATA.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        requests.clear();
    }

    /**
     * Whether the stand-in has been asked for path (e.g. "POST my/versionresid") since the last reset().
     */
    public static boolean requested(String request) {
        return requests.contains(request);
    }
}
