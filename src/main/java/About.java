/*
 * Builds a Form with an Arabic title that holds one fixed block of text describing the collection
 * and how to contact its designer; cjp always returns 202.
 */
import javax.microedition.lcdui.Form;

public class About extends Form{
public About(){
            super("عن البرنامج");
                            append("بسم الله الرحمن الرحيم\n\n"
                            +"الحمدلله وحده والصلاة والسلام على من لانبي بعده\n"
                            +"تم تجميع هذه الاذكار من كتاب الاذكار\n\n"
                            +"هذا الكتاب اهداء لكل مسلم\n\n"
                            +" اي ملاحظة على هذا الكتاب مراسلة المصمم\n\n"
                            +"مصمم الكتاب :-ابوفلان\n"
                            +"(designer@mail.example)\n\n");

}
/**
 * Takes no input, touches no state and always returns the constant 202.
 */
public static int cjp(){
return 202;
}
}
