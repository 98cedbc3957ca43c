/*
 * Builds a Form with an Arabic title whose single item is a fixed text introducing the
 * forty-hadith collection and how to contact its designer.
 */
import javax.microedition.lcdui.Form;

public class About1 extends Form{
public About1(){
            super("عن البرنامج");
                            append("بسم الله الرحمن الرحيم\n\n"
                            +"الحمدلله وحده والصلاة والسلام على من لانبي بعده\n"
                            +"كتاب الاربعين النووية:\n"
                 +":من الاحاديث الصحيحة النبوية:\n"
                 +":للامام محيي الدين يحيى بن شرف النووي:\n"
                 +":وهي اثنى واربعون حديث:\n"
                 +":وقد زاد ابن رجب الحنبلي رحمة الله :-عليها ثمانية احاديث من جوامع الكلم فاكمل بها العدد خمسين\n\n"
                            +"هذا الكتاب اهداء لكل مسلم\n\n"
                            +" اي ملاحظة على هذا الكتاب مراسلة المصمم\n\n"
                            +"مصمم الكتاب :-ابوفلان\n"
                            +"(designer@mail.example)\n\n");

}
/**
 * Alarbaeen1.startApp compares this result with 202 and calls destroyApp when they differ, so
 * changing the constant here makes that MIDlet quit as soon as it starts.
 */
public static int cjp(){
return 202;
}
}
