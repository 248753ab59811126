module com.example.apa_gui_fx {
    requires javafx.controls;
    requires javafx.fxml;


    // FXMLLoader injects the @FXML fields by reflection, so this package must stay open to
    // javafx.fxml.
    opens com.example.apa_gui_fx to javafx.fxml;
    exports com.example.apa_gui_fx;
}
