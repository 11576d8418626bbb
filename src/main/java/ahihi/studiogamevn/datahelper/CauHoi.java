/*
 * Holds one question row, with fields in the same order as the table columns that
 * QuanlyCauHoi.layNCauHoi reads by index 0 to 8.
 */
package ahihi.studiogamevn.datahelper;

public class CauHoi {
	public int _id;
	public String kitu;
	public String firstword;
	public String secondword;
	public String wordcomplete;
	public int soluongkitu;
	public int loaich;
	public String casi;
	public int numword;
	/**
	 * Used by layNCauHoi, which fills in the public fields one by one after creating the object.
	 */
	public CauHoi(){
		
	}
	public CauHoi(int id,String kitu,String firstword,String secondword,String wordcomplete,int soluongkitu,int loaich,String casi,int numword){
		this._id = id;
		this.kitu = kitu;
		this.firstword = firstword;
		this.secondword = secondword;
		this.wordcomplete = wordcomplete;
		this.soluongkitu = soluongkitu;
		this.loaich = loaich;
		this.casi = casi;
		this.numword = numword;
	}
}
