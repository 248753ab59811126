/*
 * Each test opens the program on a new stage and fills its text fields by id. It then fires its
 * buttons, with every scene action run on the FX thread through fx, which waits for the result.
 * The Start test checks the two text files in the working directory, one line per slot, with a
 * single space for each empty slot. cleanUp hides the stage and deletes both files so no test sees
 * another's output.
 */
package com.example.apa_gui_fx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the program on headless JavaFX and works its form as a user would. */
class HelloApplicationTest {
    private static final Path UZINE = Path.of("UzineFile.txt");
    private static final Path DEPOZIT = Path.of("DepozitFile.txt");

    private Stage stage;

    @BeforeAll
    static void startFx() {
        // Without this, closing the last window could end the FX runtime, and later runLater work
        // would never run, so fx would time out.
        Platform.setImplicitExit(false);
        Platform.startup(() -> { });
    }

    @AfterEach
    void cleanUp() throws Exception {
        fx(() -> { stage.hide(); return null; });
        Files.deleteIfExists(UZINE);
        Files.deleteIfExists(DEPOZIT);
    }

    @Test
    void startWritesBothFilesAfresh() throws Exception {
        Scene scene = open();
        fx(() -> {
            type(scene, "id_Uzina1", "  u1 ");
            type(scene, "id_Cant_Uzina1", "10");
            type(scene, "id_Uzina3", "u3");
            type(scene, "id_Cant_Uzina3", "30");
            type(scene, "id_Depozit2", "d2");
            type(scene, "id_Cant_Depozit2", " 20");
            type(scene, "id_Depozit7", "d7");
            type(scene, "id_Cant_Depozit7", "70");
            ((Button) scene.lookup("#StartButton")).fire();
            return null;
        });
        // Slots 1 and 3 are filled, so slots 2 and 4 come out as " ". The padding in "  u1 " and "
        // 20" does not appear in the lines.
        assertEquals(List.of("u1 10", " ", "u3 30", " "), Files.readAllLines(UZINE));
        assertEquals(List.of(" ", "d2 20", " ", " ", " ", " ", "d7 70"), Files.readAllLines(DEPOZIT));

        // Clearing slot 1 and renaming depot 7 must replace the earlier contents rather than add
        // to them.
        fx(() -> {
            type(scene, "id_Uzina1", "");
            type(scene, "id_Cant_Uzina1", "");
            type(scene, "id_Depozit7", "x7");
            ((Button) scene.lookup("#StartButton")).fire();
            return null;
        });
        assertEquals(List.of(" ", " ", "u3 30", " "), Files.readAllLines(UZINE));
        assertEquals(List.of(" ", "d2 20", " ", " ", " ", " ", "x7 70"), Files.readAllLines(DEPOZIT));
    }

    @Test
    void resetOpensAnEmptyFormInANewWindow() throws Exception {
        Scene scene = open();
        fx(() -> { type(scene, "id_Uzina1", "u1"); return null; });
        Button reset = fx(() -> (Button) scene.lookup("#ResetButton"));
        // Fired without waiting; the loop below polls for the window it opens.
        Platform.runLater(reset::fire);

        Window fresh = null;
        // Checks up to 100 times at 100 ms each, about 10 seconds, for any showing window other
        // than the first stage.
        for (int i = 0; i < 100 && fresh == null; i++) {
            Thread.sleep(100);
            fresh = fx(() -> Window.getWindows().stream()
                    .filter(w -> w != stage && w.isShowing()).findFirst().orElse(null));
        }
        Window shown = fresh;
        assertFalse(fx(stage::isShowing));
        // If no window appeared, shown is null and this line throws.
        assertEquals("", fx(() -> ((TextField) shown.getScene().lookup("#id_Uzina1")).getText()));
        fx(() -> { ((Stage) shown).close(); return null; });
    }

    /**
     * Stores the stage in the field so cleanUp can hide it.
     */
    private Scene open() throws Exception {
        return fx(() -> {
            stage = new Stage();
            new HelloApplication().start(stage);
            return stage.getScene();
        });
    }

    private static void type(Scene scene, String id, String text) {
        ((TextField) scene.lookup("#" + id)).setText(text);
    }

    /**
     * FutureTask passes the callable's result or exception back to this thread. get fails with a
     * TimeoutException after 10 seconds.
     */
    private static <T> T fx(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
