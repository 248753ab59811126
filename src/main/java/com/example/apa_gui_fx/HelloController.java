/*
 * Backs a JavaFX form whose text fields are injected from FXML by matching fx:id names. The start
 * handler reads four Uzina id/quantity pairs and seven Depozit id/quantity pairs, trims each
 * value, and writes each group to its own text file in the working directory, one pair per line.
 * The reset handler hides the current window and shows a freshly loaded copy of hello-view.fxml,
 * so the form starts over from what the FXML defines.
 */
package com.example.apa_gui_fx;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

public class HelloController {
    @FXML
    private Button ResetButton;

    @FXML
    private Button StartButton;

    /**
     * Depozit id fields 1 to 7 pair by number with the id_Cant_Depozit fields, and pair N becomes
     * line N of DepozitFile.txt.
     */
    @FXML
    private TextField id_Depozit1;

    @FXML
    private TextField id_Depozit2;

    @FXML
    private TextField id_Depozit3;

    @FXML
    private TextField id_Depozit4;

    @FXML
    private TextField id_Depozit5;

    @FXML
    private TextField id_Depozit6;

    @FXML
    private TextField id_Depozit7;

    @FXML
    private TextField id_Cant_Depozit1;

    @FXML
    private TextField id_Cant_Depozit2;

    @FXML
    private TextField id_Cant_Depozit3;

    @FXML
    private TextField id_Cant_Depozit4;

    @FXML
    private TextField id_Cant_Depozit5;

    @FXML
    private TextField id_Cant_Depozit6;

    @FXML
    private TextField id_Cant_Depozit7;

    @FXML
    private TextField id_Cant_Uzina1;

    @FXML
    private TextField id_Cant_Uzina2;

    @FXML
    private TextField id_Cant_Uzina3;

    @FXML
    private TextField id_Cant_Uzina4;

    @FXML
    private TextField id_Uzina1;

    @FXML
    private TextField id_Uzina2;

    @FXML
    private TextField id_Uzina3;

    @FXML
    private TextField id_Uzina4;
    /**
     * Starts the form over by loading hello-view.fxml anew rather than clearing each field.
     */
    @FXML
    void onResetButton(ActionEvent event) {
        openNewScene("hello-view.fxml");
    }

    @FXML
    void onStartButton(ActionEvent event) {

        try {
            File file = new File("UzineFile.txt");

            if (!file.exists())
                file.createNewFile();

            // PrintWriter truncates an existing file, so each press replaces the earlier contents
            // instead of appending to them.
            PrintWriter pw = new PrintWriter(file);

            String idU_Uzina1 = id_Uzina1.getText().trim();
            String idU_Uzina2 = id_Uzina2.getText().trim();
            String idU_Uzina3 = id_Uzina3.getText().trim();
            String idU_Uzina4 = id_Uzina4.getText().trim();

            String idU_Cant_Uzina1 = id_Cant_Uzina1.getText().trim();
            String idU_Cant_Uzina2 = id_Cant_Uzina2.getText().trim();
            String idU_Cant_Uzina3 = id_Cant_Uzina3.getText().trim();
            String idU_Cant_Uzina4 = id_Cant_Uzina4.getText().trim();

            // Each line is id, one space, quantity: fields "U1 " and " 40" give "U1 40", while two
            // empty fields still give a line holding one space.
            pw.print(idU_Uzina1 + " "); pw.println(idU_Cant_Uzina1);
            pw.print(idU_Uzina2 + " "); pw.println(idU_Cant_Uzina2);
            pw.print(idU_Uzina3 + " "); pw.println(idU_Cant_Uzina3);
            pw.print(idU_Uzina4 + " "); pw.println(idU_Cant_Uzina4);

            // Closing flushes the buffered text, and nothing reaches the file before this.
            pw.close();
        } catch (IOException e) {
            // An IOException from the first file is shown to the user, and the deposit file below
            // is still attempted.
            System.out.println("Eroare" + e);
            new Alert(Alert.AlertType.ERROR, "Eroare " + e).show();
        }

        try {
            File file = new File("DepozitFile.txt");

            if (!file.exists())
                file.createNewFile();

            PrintWriter pw = new PrintWriter(file);

            String idU_Depozit1 = id_Depozit1.getText().trim();
            String idU_Depozit2 = id_Depozit2.getText().trim();
            String idU_Depozit3 = id_Depozit3.getText().trim();
            String idU_Depozit4 = id_Depozit4.getText().trim();
            String idU_Depozit5 = id_Depozit5.getText().trim();
            String idU_Depozit6 = id_Depozit6.getText().trim();
            String idU_Depozit7 = id_Depozit7.getText().trim();

            String idU_Cant_Depozit1 = id_Cant_Depozit1.getText().trim();
            String idU_Cant_Depozit2 = id_Cant_Depozit2.getText().trim();
            String idU_Cant_Depozit3 = id_Cant_Depozit3.getText().trim();
            String idU_Cant_Depozit4 = id_Cant_Depozit4.getText().trim();
            String idU_Cant_Depozit5 = id_Cant_Depozit5.getText().trim();
            String idU_Cant_Depozit6 = id_Cant_Depozit6.getText().trim();
            String idU_Cant_Depozit7 = id_Cant_Depozit7.getText().trim();

            // Same layout as the Uzina file, written as seven lines in field order 1 to 7.
            pw.print(idU_Depozit1 + " "); pw.println(idU_Cant_Depozit1);
            pw.print(idU_Depozit2 + " "); pw.println(idU_Cant_Depozit2);
            pw.print(idU_Depozit3 + " "); pw.println(idU_Cant_Depozit3);
            pw.print(idU_Depozit4 + " "); pw.println(idU_Cant_Depozit4);
            pw.print(idU_Depozit5 + " "); pw.println(idU_Cant_Depozit5);
            pw.print(idU_Depozit6 + " "); pw.println(idU_Cant_Depozit6);
            pw.print(idU_Depozit7 + " "); pw.println(idU_Cant_Depozit7);

            pw.close();
        } catch (IOException e) {
            // Errors go both to standard output and to an alert that does not block.
            System.out.println("Eroare" + e);
            new Alert(Alert.AlertType.ERROR, "Eroare " + e).show();
        }
    }

    /**
     * Hides the window holding ResetButton rather than closing it, then builds a new Stage from
     * the FXML named by window, resolved relative to this class's package.
     */
    public void openNewScene(String window){
        ResetButton.getScene().getWindow().hide();

        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(getClass().getResource(window));

        try {
            // A load failure is only printed, and getRoot returns a root only after a successful
            // load.
            loader.load();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Parent root = loader.getRoot();
        Stage stage = new Stage();
        stage.setScene(new Scene(root));
        // show returns at once, so the hidden window's handler and controller are let go.
        stage.show();
    }
}
