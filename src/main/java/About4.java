/*
 * Builds a Form with an Arabic title that holds one fixed text naming the book and its author and
 * inviting readers to contact the designer.
 */
import javax.microedition.lcdui.Form;

public class About4 extends Form{
public About4(){
            super("عن البرنامج");
                            append("بسم الله الرحمن الرحيم\n\n"
                            +"الحمدلله وحده والصلاة والسلام على من لانبي بعده\n"
                            +"كتاب القواعد الاربعة\n"
                      +" للشيخ الامام العلامة محمد بن عبدالوهاب رحمة الله تعالى\n\n"
                            +"هذا الكتاب اهداء لكل مسلم\n\n"
                            +" اي ملاحظة على هذا الكتاب مراسلة المصمم\n\n"
                            +"مصمم الكتاب :-ابوفلان\n"
                            +"(designer@mail.example)\n\n");

}
/**
 * Always returns the constant 202; this method takes no arguments and reads no fields of the form.
 */
public static int cjp(){
return 202;
}
}
